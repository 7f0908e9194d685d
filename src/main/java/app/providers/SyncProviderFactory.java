/*
 * Builds a new ZenlaviaRepoImpl on each get() from four raw providers, resolved in argument order:
 * context, API helper, registration REST client, schedulers. The casts happen inside get(), so a
 * mismatched binding fails there rather than when the factory is constructed.
 */
package app.providers;

import android.content.Context;
import app.api.ApiHelper;
import app.di.scoped.Provider;
import app.repo.ZenlaviaRepoImpl;
import com.sc.mfclocal.model.registration_rest.RegistrationRest;
import scheduling.SchedulerProvider;

/** The offices repository (kind 1, the only one AppComponent asks for). */
public final class SyncProviderFactory implements Provider<ZenlaviaRepoImpl> {
    public final javax.inject.Provider contextProvider, apiHelperProvider, registrationRestProvider, schedulersProvider;

    public SyncProviderFactory(javax.inject.Provider contextProvider, javax.inject.Provider apiHelperProvider, javax.inject.Provider registrationRestProvider, javax.inject.Provider schedulersProvider, int kind) {
        this.contextProvider = contextProvider;
        this.apiHelperProvider = apiHelperProvider;
        this.registrationRestProvider = registrationRestProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ZenlaviaRepoImpl get() {
        // Each provider is asked afresh on every call, so whether these dependencies are shared
        // depends on how those providers are scoped.
        return new ZenlaviaRepoImpl((Context) contextProvider.get(), (ApiHelper) apiHelperProvider.get(), (RegistrationRest) registrationRestProvider.get(), (SchedulerProvider) schedulersProvider.get());
    }
}
