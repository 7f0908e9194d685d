package app.viewmodel;

import androidx.lifecycle.u_2;
import app.di.scoped.Provider;
import pf.Router;

/** The router of the navigation handle a component builds. */
public final class ViewModelBinder implements Provider<Router> {
    public final u_2 handle;

    public ViewModelBinder(u_2 handle) {
        this.handle = handle;
    }

    @Override
    public Router get() {
        return handle.s.getRouter();
    }
}
