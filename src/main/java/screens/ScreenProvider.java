package screens;

import app.registration.RegistrationStepResults;

/** Provides registration step results. */
public interface ScreenProvider {

    /**
     * Each call hands back whatever the implementation's provider yields.
     */
    RegistrationStepResults provideScreen();

    /** The wizard's views call provideScreen under these names. */
    default RegistrationStepResults stepResults() {
        return provideScreen();
    }

    default RegistrationStepResults buildFieldValues() {
        return provideScreen();
    }

    default RegistrationStepResults registrationStepResults() {
        return provideScreen();
    }

    default RegistrationStepResults getState() {
        return provideScreen();
    }
}
