package app.settings;

import mvi.ViewModelPresenter;
import scheduling.UiSchedulerProvider;

/** The settings screen's presenter; its one-shot events go out on events. */
public abstract class SettingsViewModel extends ViewModelPresenter {
    public SettingsViewModel(UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
    }
}
