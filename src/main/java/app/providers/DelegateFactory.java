/*
 * Builds one of three objects from a single injected provider, choosing by kind on every get();
 * each call returns a new instance.
 */
package app.providers;

import android.content.Context;
import app.api.BearerInterceptor;
import app.di.scoped.Provider;
import app.repository2.GeoRepo;
import app.repository2.RegistrationRepoImpl;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;
import scheduling.UiSchedulerProvider;

/** Kind 1: the device location repository; 2: the booking repository; 3: the bearer-token interceptor. */
public final class DelegateFactory implements Provider<Object> {
    public final javax.inject.Provider provider;
    /**
     * Fixed at construction. Any value other than 1 or 2 takes the default branch, not only 3.
     */
    public final int kind;

    public DelegateFactory(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return new GeoRepo((Context) provider.get());
            case 2:
                return new RegistrationRepoImpl((RegistrationRest) provider.get());
            default:
                // In this branch the provider must yield a UiSchedulerProvider; the other branches
                // cast the same provider's value to Context or RegistrationRest instead.
                return new BearerInterceptor((UiSchedulerProvider) provider.get());
        }
    }
}
