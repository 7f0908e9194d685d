/*
 * Builds ApiHelper instances for the dependency graph. The four-provider constructor stores
 * javax.inject providers. Each get() call asks every provider for a fresh value and passes an
 * ApiService, a MkguApi, a RegistrationRest and a Context to a new ApiHelper in that order.
 */
package app.api;

import android.content.Context;

import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import app.api.db.MkguApi;

import javax.inject.Provider;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ApiHelperProvider implements app.di.scoped.Provider {
    /**
     * The fields are typed Object so they can hold either the injected providers or the flow
     * objects set up by the no-argument constructor; get() casts them back to Provider.
     */
    public final Object apiServiceProvider;
    public final Object databaseProvider;
    public final Object registrationRestProvider;
    public final Object contextProvider;

    // Two boolean state flows, each paired with a read-only view of it
    public ApiHelperProvider() {
        Boolean initialValue = Boolean.FALSE;
        this.apiServiceProvider = com.jalnenex.circular_reveal_dialog.g_2.h(initialValue);
        this.databaseProvider = FlowKt.asStateFlow((MutableStateFlow) this.apiServiceProvider);
        this.registrationRestProvider = com.jalnenex.circular_reveal_dialog.g_2.h(initialValue);
        this.contextProvider = FlowKt.asStateFlow((MutableStateFlow) this.registrationRestProvider);
    }

    public ApiHelperProvider(Provider apiServiceProvider, Provider databaseProvider, Provider registrationRestProvider, Provider contextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.databaseProvider = databaseProvider;
        this.registrationRestProvider = registrationRestProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so every call yields a distinct ApiHelper built from whatever
        // the providers return at that moment.
        return new ApiHelper((ApiService) ((Provider) this.apiServiceProvider).get(), (MkguApi) ((Provider) this.databaseProvider).get(), (RegistrationRest) ((Provider) this.registrationRestProvider).get(), (Context) ((Provider) this.contextProvider).get());
    }
}
