/*
 * Supplies, when invoked, the registration_sending string resource, resolved against the owning
 * RegistrationFragment through LifecycleScopes.
 */
package app.registration;

import lifecycle.LifecycleScopes;

public final class SendingMessageProvider extends ee.j_2 implements de.a_2 {
    public final RegistrationFragment owner;

    public SendingMessageProvider(RegistrationFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return LifecycleScopes.getString(com.sc.mfckomi.R.string.registration_sending, this.owner);
    }
}
