package app.settings;

import app.repo.RepositoryBundle;
import mvi.ViewModelPresenter;
import scheduling.UiSchedulerProvider;

/** The settings screen's presenter; its interactor bundles the repositories the settings read, its one-shot events go out on events. */
public abstract class SettingsViewModel extends ViewModelPresenter {
    public RepositoryBundle interactor;

    public SettingsViewModel(UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
    }
}
