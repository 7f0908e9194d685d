/*
 * Builds the booking API on each get: ApiServiceProvider.retrofit joins the client and interceptor
 * providers into a Retrofit instance, and create makes the RegistrationRest proxy.
 */
package app.di;

import app.di.scoped.Provider;
import app.service.ApiServiceProvider;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;
import util.FlowUtils;

/** The booking API (rest/book/...) on the region's server, built like ApiService. */
public final class RegistrationRestFactory implements Provider<RegistrationRest> {
    public final Provider clientProvider;
    public final Provider interceptorProvider;

    public RegistrationRestFactory(FlowUtils module, Provider clientProvider, Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public RegistrationRest get() {
        // No instance is kept here, so each get calls retrofit and create again.
        return ApiServiceProvider.retrofit(clientProvider, interceptorProvider).create(RegistrationRest.class);
    }
}
