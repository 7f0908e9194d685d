package g2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.resources.AdditionalResource;
import io.reactivex.functions.Consumer;

/** Click consumers by kind; 0: open the clicked additional resource's address in a browser. */
public final class b_2 implements Consumer<Object> {
    public final int kind;
    public final Object host;

    public b_2(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void accept(Object item) {
        if (kind == 0) {
            ((Fragment) host).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((AdditionalResource) item).url)));
        }
    }
}
