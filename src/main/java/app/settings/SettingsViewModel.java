package app.settings;

import mvi.ViewModelPresenter;
import scheduling.UiSchedulerProvider;

/** The settings screen's presenter: its repositories, and its one-shot events on events. */
public abstract class SettingsViewModel extends ViewModelPresenter {
    public Interactor interactor;

    public SettingsViewModel(UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
    }

    /** repository: the SettingsRepository; userSettingsRepo: the UserSessionStore. */
    public static final class Interactor {
        public final Object repository;
        public final Object userSettingsRepo;

        public Interactor(Object repository, Object userSettingsRepo) {
            this.repository = repository;
            this.userSettingsRepo = userSettingsRepo;
        }
    }
}
