package screens;

import app.registration.RegistrationStepResults;

public final class ScreenProviderImpl implements ScreenProvider {

    /**
     * Created once per instance; every provideScreen call delegates to it.
     */
    public sd.a_2<RegistrationStepResults> provider = sc.a_2.a(c5.a_2.s);

    @Override
    public RegistrationStepResults provideScreen() {
        return this.provider.get();
    }
}
