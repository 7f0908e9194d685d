package norbeza;

import app.api.BearerInterceptor;
import app.config.RegionConfigHolder;
import app.di.factory.Factory;
import app.di.scoped.Provider;
import util.FlowUtils;
import app.repository.ConfigRepository;
import app.repository.ProfileRepository;
import app.repository.UserSessionStore;
import app.rest.ConsultingRest;
import calladapter.RxCallAdapterFactory;
import converter.JsonConverterFactory;
import json.JsonParser;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The meaning of the fields depends on the constructor: either repositories for the mapper
 * functions, or a module plus the client and interceptor providers used by get().
 */
public final class ConsultingApiProvider implements Factory {
    public final Object zenlaviaRepo;
    public final Object userSettingsRepo;
    public final Object esiaRepo;

    public ConsultingApiProvider(ProfileRepository zenlaviaRepo, UserSessionStore userSettingsRepo, ConfigRepository esiaRepo) {
        this.zenlaviaRepo = zenlaviaRepo;
        this.userSettingsRepo = userSettingsRepo;
        this.esiaRepo = esiaRepo;
    }

    @Override
    public final ConsultingRest get() {
        OkHttpClient okHttpClient = (OkHttpClient)((Provider)this.userSettingsRepo).get();
        BearerInterceptor bearerInterceptor = (BearerInterceptor)((Provider)this.esiaRepo).get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is read on each call, so it follows the region config current at that
        // moment.
        builder.baseUrl(RegionConfigHolder.getRegionConfig().getBaseUrl());
        JsonParser parser = new JsonParser();
        builder.addConverterFactory(new JsonConverterFactory(parser));
        builder.addCallAdapterFactory(new RxCallAdapterFactory());
        // The interceptor is added to a derived client, leaving the provided client's interceptor
        // list as it was.
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
        clientBuilder.interceptors().add(bearerInterceptor);
        builder.client(new OkHttpClient(clientBuilder));
        return builder.build().create(ConsultingRest.class);
    }

    public ConsultingApiProvider(FlowUtils module, Provider okHttpClientProvider, Provider bearerInterceptorProvider) {
        this.zenlaviaRepo = module;
        this.userSettingsRepo = okHttpClientProvider;
        this.esiaRepo = bearerInterceptorProvider;
    }
}
