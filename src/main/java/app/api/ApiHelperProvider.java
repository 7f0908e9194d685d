package app.api;

import android.content.Context;

import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import db.MkguApi;

public final class ApiHelperProvider implements sc.b_2 {
    public final Object apiServiceProvider;
    public final Object databaseProvider;
    public final Object registrationRestProvider;
    public final Object contextProvider;

    // Two boolean state flows, each paired with a read-only view of it
    public ApiHelperProvider() {
        Boolean initialValue = Boolean.FALSE;
        this.apiServiceProvider = com.jalnenex.circular_reveal_dialog.g_2.h(initialValue);
        this.databaseProvider = new oe.n_2<>((oe.r_2) this.apiServiceProvider);
        this.registrationRestProvider = com.jalnenex.circular_reveal_dialog.g_2.h(initialValue);
        this.contextProvider = new oe.n_2<>((oe.r_2) this.registrationRestProvider);
    }

    public ApiHelperProvider(sd.a_2 apiServiceProvider, sd.a_2 databaseProvider, sd.a_2 registrationRestProvider, sd.a_2 contextProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.databaseProvider = databaseProvider;
        this.registrationRestProvider = registrationRestProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ApiHelper((ApiService) ((sd.a_2) this.apiServiceProvider).get(), (MkguApi) ((sd.a_2) this.databaseProvider).get(), (RegistrationRest) ((sd.a_2) this.registrationRestProvider).get(), (Context) ((sd.a_2) this.contextProvider).get());
    }
}
