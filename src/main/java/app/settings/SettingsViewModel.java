package app.settings;

import app.repo.RepositoryBundle;

/** The settings screen's view model; its interactor bundles the repositories the settings read. */
public class SettingsViewModel {
    public final RepositoryBundle interactor;

    public SettingsViewModel(RepositoryBundle interactor) {
        this.interactor = interactor;
    }
}
