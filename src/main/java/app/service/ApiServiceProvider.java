/*
 * Creates the ApiService implementation from a Retrofit instance built fresh on every get(). The
 * region's base URL is read at that moment.
 */
package app.service;

import app.api.ApiService;
import app.config.RegionConfigHolder;
import app.di.scoped.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import util.FlowUtils;

/** ApiService on the shared client plus the bearer interceptor, against the region's base URL. */
public final class ApiServiceProvider implements Provider<ApiService> {
    public final Provider clientProvider;
    public final Provider interceptorProvider;

    public ApiServiceProvider(FlowUtils module, Provider clientProvider, Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public ApiService get() {
        return retrofit(clientProvider, interceptorProvider).create(ApiService.class);
    }

    /** JSON through Gson, Rx return types through the RxJava 2 adapter. */
    public static Retrofit retrofit(Provider clientProvider, Provider interceptorProvider) {
        // newBuilder shares the client's connection pool and dispatcher, and leaves the original
        // client unchanged. The interceptor is appended after the client's own application
        // interceptors.
        OkHttpClient client = ((OkHttpClient) clientProvider.get()).newBuilder()
                .addInterceptor((Interceptor) interceptorProvider.get()).build();
        // Retrofit rejects a base URL that lacks a trailing slash, so the region config must
        // supply one. A region switch takes effect on the next get().
        return new Retrofit.Builder().baseUrl(RegionConfigHolder.getRegionConfig().getBaseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }
}
