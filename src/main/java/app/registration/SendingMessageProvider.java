package app.registration;

import lifecycle.LifecycleScopes;

public final class SendingMessageProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RegistrationFragment owner;

    public SendingMessageProvider(RegistrationFragment owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the registration_sending string through the owner fragment each time it is invoked.
     */
    @Override
    public final Object invoke() {
        return LifecycleScopes.createProgressDialog(com.sc.mfckomi.R.string.registration_sending, this.owner);
    }
}
