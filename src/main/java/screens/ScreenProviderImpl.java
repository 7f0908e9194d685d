/*
 * Supplies registration step results from its provider; every alias method in ScreenProvider ends
 * up calling this provider.
 */
package screens;

import app.registration.RegistrationStepResults;

public final class ScreenProviderImpl implements ScreenProvider {

    /**
     * The field is public and mutable, so replacing it changes what every alias returns.
     */
    public javax.inject.Provider<RegistrationStepResults> provider = app.di.scoped.ScopedProvider.of(RegistrationStepResults::new);

    @Override
    public RegistrationStepResults provideScreen() {
        return this.provider.get();
    }
}
