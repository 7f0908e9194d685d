package app.init;

import app.di.scoped.Provider;

/** AppComponent builds this provider and keeps no reference to it, so no value is ever asked for. */
public final class SessionInitializer implements Provider<Object> {
    public SessionInitializer(javax.inject.Provider apiHelperProvider, javax.inject.Provider schedulersProvider, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
