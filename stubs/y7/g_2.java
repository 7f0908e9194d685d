// Stand-in for the "permesso" library's permission request (R8 short name): without the library it fails.
package y7;

import com.jalnenex.permesso.exception.PermessoException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class g_2 implements Function<Object, SingleSource<String>> {
    public final h_2 permesso;

    public g_2(h_2 permesso) {
        this.permesso = permesso;
    }

    @Override
    public SingleSource<String> apply(Object activity) {
        return Single.error(new PermessoException());
    }
}
