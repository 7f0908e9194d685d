/*
 * Creates a ServicesApi Retrofit service whose HTTP client carries a bearer interceptor, and also
 * serves as a holder that other mappers in this package read repositories from. The constructor
 * used decides what the three Object fields hold: either repositories, or providers of an
 * OkHttpClient and a BearerInterceptor.
 */
package norbeza;

import app.api.BearerInterceptor;
import app.config.RegionConfigHolder;
import app.api2.ServicesApi;
import app.di.scoped.Provider;
import util.FlowUtils;
import app.repository.ConfigRepository;
import app.repository.ProfileRepository;
import app.repository.UserSessionStore;
import com.google.gson.Gson;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ConsultingApiProvider implements Provider {
    /**
     * Holds the profile repository or the FlowUtils module, depending on the constructor;
     * NorbeZaMapper and NorbeZaSelector cast it to ProfileRepository.
     */
    public final Object zenlaviaRepo;
    public final Object userSettingsRepo;
    public final Object esiaRepo;

    public ConsultingApiProvider(ProfileRepository zenlaviaRepo, UserSessionStore userSettingsRepo, ConfigRepository esiaRepo) {
        this.zenlaviaRepo = zenlaviaRepo;
        this.userSettingsRepo = userSettingsRepo;
        this.esiaRepo = esiaRepo;
    }

    @Override
    public final ServicesApi get() {
        // get() works only on an instance built with the provider constructor; on one built with
        // repositories these casts to Provider fail with ClassCastException.
        OkHttpClient okHttpClient = (OkHttpClient)((Provider)this.userSettingsRepo).get();
        BearerInterceptor bearerInterceptor = (BearerInterceptor)((Provider)this.esiaRepo).get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is read from the region config on each call, so each new service uses the
        // region current at that moment.
        builder.baseUrl(RegionConfigHolder.getRegionConfig().getBaseUrl());
        Gson parser = new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(parser));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // newBuilder copies the provided client's settings, so adding the interceptor changes only
        // the new client and not the one the provider returned.
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
        clientBuilder.interceptors().add(bearerInterceptor);
        builder.client(new OkHttpClient(clientBuilder));
        return builder.build().create(ServicesApi.class);
    }

    public ConsultingApiProvider(FlowUtils module, Provider okHttpClientProvider, Provider bearerInterceptorProvider) {
        this.zenlaviaRepo = module;
        this.userSettingsRepo = okHttpClientProvider;
        this.esiaRepo = bearerInterceptorProvider;
    }
}
