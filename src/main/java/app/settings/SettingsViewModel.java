package app.settings;

import io.reactivex.subjects.PublishSubject;

/** The settings screen's model: its repositories and its one-shot events. */
public class SettingsViewModel {
    public final Interactor interactor;
    public final PublishSubject<Object> events = PublishSubject.create();

    public SettingsViewModel(Interactor interactor) {
        this.interactor = interactor;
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
