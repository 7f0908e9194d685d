package mkgu;

import app.data.AppComponent;
import app.repository2.MkguRepo;

/** The app component's part for the MKGU form screen. */
public final class MkguComponent {
    private final AppComponent appComponent;

    public MkguComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public MkguRepo getMkguRepository() {
        return appComponent.gpsProvider.get();
    }
}
