/*
 * Builds a repository from three injected providers, chosen by type: 0 creates a
 * RegistrationRepoImpl, and any other value creates a ReviewRepoImpl. Each get call fetches a
 * Context, an API object and a SchedulerProvider from fd, fd1 and fd2, in that order. It
 * constructs a new instance every time, and each new RegistrationRepoImpl starts its own
 * manage-options request.
 */
package app.repo;

import android.content.Context;

import com.sc.mfclocal.model.registration_rest.RegistrationRest;

import app.api.ApiHelper;

import scheduling.SchedulerProvider;

public final class ServiceFactory implements app.di.scoped.Provider {
    public final int type;
    public final javax.inject.Provider fd;
    public final javax.inject.Provider fd1;
    public final javax.inject.Provider fd2;

    public ServiceFactory(javax.inject.Provider fd, javax.inject.Provider fd1, javax.inject.Provider fd2, int type) {
        this.type = type;
        this.fd = fd;
        this.fd1 = fd1;
        this.fd2 = fd2;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                // The casts below throw ClassCastException if a provider supplies a different
                // type, so fd, fd1 and fd2 must match this order.
                Object obj = this.fd.get();
                Object obj2 = this.fd1.get();
                Object obj3 = this.fd2.get();
                return new RegistrationRepoImpl((Context) obj, (RegistrationRest) obj2, (SchedulerProvider) obj3);
            }
            default: {
                Object obj = this.fd.get();
                Object obj2 = this.fd1.get();
                Object obj3 = this.fd2.get();
                return new ReviewRepoImpl((Context) obj, (ApiHelper) obj2, (SchedulerProvider) obj3);
            }
        }
    }
}
