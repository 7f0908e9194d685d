package androidx.appcompat.widget;

import app.di.scoped.Provider;
import com.sc.mfclocal.model.local_db.LocalDB;

/**
 * The app's own merged holder of two values (R8 short name): a screen's pair of repositories, or,
 * built by AppComponent with the module and the local database's provider, the notifications DAO.
 */
public final class i_2 implements Provider<Object> {
    public final Object s;
    public final Object t;

    public i_2(Object s, Object t) {
        this.s = s;
        this.t = t;
    }

    @Override
    public Object get() {
        return ((LocalDB) ((Provider) t).get()).notificationsDao();
    }
}
