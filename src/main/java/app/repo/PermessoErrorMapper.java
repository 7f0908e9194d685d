/*
 * Kotlin one-argument function that translates errors: a PermessoException becomes a new
 * GeoException(0), and any other Throwable is returned unchanged, so callers can pass it straight
 * on.
 */
package app.repo;

import com.jalnenex.permesso.exception.PermessoException;
import com.sc.mfclocal.model.exception.GeoException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermessoErrorMapper extends Lambda implements Function1 {
    /**
     * It holds no state, so the shared INSTANCE can be reused everywhere.
     */
    public static final PermessoErrorMapper INSTANCE = new PermessoErrorMapper();

    public PermessoErrorMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Throwable th = (Throwable) error;
        Intrinsics.checkNotNullParameter(th, "it");
        return th instanceof PermessoException ? new GeoException(0) : th;
    }
}
