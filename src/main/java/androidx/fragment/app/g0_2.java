/*
 * Builds an MkguApi on every get call. The client and interceptor providers are handed to
 * ApiServiceProvider.retrofit, and its Retrofit instance creates the interface proxy.
 */
package androidx.fragment.app;

import app.api.db.MkguApi;
import app.di.scoped.Provider;
import app.service.ApiServiceProvider;
import util.FlowUtils;

/** AppComponent's name for the questionnaire (MKGU) API factory; built like ApiService. */
public final class g0_2 implements Provider<MkguApi> {
    public final Provider clientProvider;
    public final Provider interceptorProvider;

    public g0_2(FlowUtils module, Provider clientProvider, Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public MkguApi get() {
        return ApiServiceProvider.retrofit(clientProvider, interceptorProvider).create(MkguApi.class);
    }
}
