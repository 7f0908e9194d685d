package screens;

import app.registration.RegistrationStepResults;

/** Provides registration step results. */
public interface ScreenProvider {

    /**
     * Each call hands back whatever the implementation's provider yields.
     */
    RegistrationStepResults provideScreen();
}
