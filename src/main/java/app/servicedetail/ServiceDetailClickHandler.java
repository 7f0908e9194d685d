/*
 * Handles one of two clicks on the service details screen, chosen by kind: 0 opens registration
 * for a new, blank Service, and any other value opens the AuthEsia screen. The emitted value is
 * ignored, and both paths navigate through the fragment's router.
 */
package app.servicedetail;

import app.registration.RegistrationInput;

import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.navigation.MfcScreen;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import pf.Router;

public final class ServiceDetailClickHandler implements Consumer {
    public final int kind;
    public final ServiceDetailsFragment fragment;

    @Override // consumers.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ServiceDetailsFragment serviceDetailsFragment = this.fragment;
                int i = ServiceDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(serviceDetailsFragment, "this$0");
                Router router = serviceDetailsFragment.router;
                // router must be assigned before any click arrives; otherwise
                // throwUninitializedPropertyAccessException raises an error naming the router
                // property, and the throw null after it is never reached.
                if (router != null) {
                    router.navigateTo(new MfcScreen.Registration(new RegistrationInput.NewInput(new Service(), null, 2)));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            default:
                ServiceDetailsFragment serviceDetailsFragment2 = this.fragment;
                int i2 = ServiceDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(serviceDetailsFragment2, "this$0");
                Router router2 = serviceDetailsFragment2.router;
                if (router2 != null) {
                    router2.navigateTo(MfcScreen.AuthEsia.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
        }
    }

    /**
     * kind is fixed at construction, so separate instances are needed for the two clicks.
     */
    public ServiceDetailClickHandler(ServiceDetailsFragment serviceDetailsFragment, int i) {
        this.kind = i;
        this.fragment = serviceDetailsFragment;
    }
}
