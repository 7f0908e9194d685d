/*
 * Presents the settings screen with its values held in the session store. The first state reads
 * the store's three values and starts with isClearing false. bindIntents writes each user choice
 * into the store, and getStates maps the store's emissions into changes, so the screen changes
 * only when the store emits. reduce folds each change into a new state. A reminder-row click
 * becomes a RemindTimeClick event; personal info, feedback and about navigate through the router.
 */
package app.settings;

import com.sc.mfclocal.navigation.MfcScreen;

import app.repository.UserSessionStore;
import app.servicedetail.ServiceDetailsFunction;
import feedback.FeedbackStreamSelector;
import io.reactivex.Observable;
import mvi.Change;
import mvi.ViewModelPresenter;
import norbeza.FilialDetailsMapper;
import norbeza.NorbeZaResultMapper;
import pf.Router;
import scheduling.UiSchedulerProvider;
import whereToGo.ActionSourceMapper;
import whereToGo.ResultMapper;
import zalvedex.AdditionalServicesMapper;

/**
 * The settings screen's presenter. The switches and the reminder time are kept in the session store (the values
 * the push display and the reminder alarms read); the state follows what is kept. Clearing the stored data runs
 * the repository's startAll; its one-shot events go out on events.
 */
public class SettingsViewModel extends ViewModelPresenter<SettingsView, SettingsViewState> {
    public Interactor interactor;
    public final Router router;

    public SettingsViewModel(Interactor interactor, Router router, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        this.interactor = interactor;
        this.router = router;
    }

    /**
     * Interactor holds Object fields, so the store is cast on each use.
     */
    private UserSessionStore store() {
        return (UserSessionStore) interactor.userSettingsRepo;
    }

    @Override
    public SettingsViewState getInitialState() {
        UserSessionStore store = store();
        // Each stored value is unboxed into the constructor, so a null value throws
        // NullPointerException.
        return new SettingsViewState((Boolean) store.getAuthState().readValue(), (Boolean) store.getProfileState().readValue(),
                (Integer) store.getSessionState().readValue(), false);
    }

    @Override
    public Observable<Change> getStates() {
        UserSessionStore store = store();
        // The three store streams and the clearing stream merge into one stream of changes for
        // reduce.
        return Observable.merge(
                store.getAuthState().observe().map(new NorbeZaResultMapper(15)),
                store.getProfileState().observe().map(new AdditionalServicesMapper(13)),
                store.getSessionState().observe().map(new ResultMapper(15)),
                fromIntent(new ActionSourceMapper(6)).switchMap(new ServiceDetailsFunction(2, this)));
    }

    @Override
    public SettingsViewState reduce(SettingsViewState state, Change change) {
        // Each switch or index change replaces one field and copies the rest. For example,
        // PushNotificationsChanged(false) on a state with push on gives push off and leaves
        // e-mail, index and isClearing as they were.
        if (change instanceof SettingsEvent.PushNotificationsChanged) {
            return new SettingsViewState(((SettingsEvent.PushNotificationsChanged) change).enabled, state.emailNotifications, state.remindTimeIndex, state.isClearing);
        } else if (change instanceof SettingsEvent.EmailNotificationsChanged) {
            return new SettingsViewState(state.pushNotifications, ((SettingsEvent.EmailNotificationsChanged) change).enabled, state.remindTimeIndex, state.isClearing);
        } else if (change instanceof SettingsEvent.ValueSelected) {
            return new SettingsViewState(state.pushNotifications, state.emailNotifications, ((SettingsEvent.ValueSelected) change).value, state.isClearing);
        } else if (change == SettingsEvent.NoAuthStart.INSTANCE || change == SettingsEvent.AboutOpen.INSTANCE) {
            // NoAuthStart sets isClearing to true and AboutOpen sets it to false, so the progress
            // dialog covers the span between them.
            return new SettingsViewState(state.pushNotifications, state.emailNotifications, state.remindTimeIndex, change == SettingsEvent.NoAuthStart.INSTANCE);
        }
        // Any other change, CacheCleared among them, leaves the state as it is.
        return state;
    }

    @Override
    public void bindIntents() {
        super.bindIntents();
        UserSessionStore store = store();
        // Writes go to the store only; the state follows when getStates sees the store emit.
        bindStream(fromIntent(new ActionSourceMapper(5)).doOnNext(store.getAuthState()::emit));
        bindStream(fromIntent(new app.mapping.ResultMapper(9)).doOnNext(store.getProfileState()::emit));
        bindStream(fromIntent(new AdditionalServicesMapper(5)).doOnNext(store.getSessionState()::emit));
        // The click becomes a one-shot RemindTimeClick carrying the index FilialDetailsMapper
        // yields.
        bindStream(fromIntent(new AdditionalServicesMapper(7)).map(new FilialDetailsMapper(3, this))
                .doOnNext(index -> events.onNext(new SettingsEvent.RemindTimeClick((Integer) index))));
        bindStream(fromIntent(new FeedbackStreamSelector(3)).doOnNext(click -> router.navigateTo(MfcScreen.PersonalInfo.INSTANCE)));
        bindStream(fromIntent(new AdditionalServicesMapper(6)).doOnNext(click -> router.navigateTo(MfcScreen.Feedback.INSTANCE)));
        bindStream(fromIntent(new app.mapping.ResultMapper(8)).doOnNext(click -> router.navigateTo(MfcScreen.About.INSTANCE)));
    }

    /** repository: the SettingsRepository; userSettingsRepo: the UserSessionStore. */
    public static final class Interactor {
        /**
         * Both fields are typed Object and cast where they are read.
         */
        public final Object repository;
        public final Object userSettingsRepo;

        public Interactor(Object repository, Object userSettingsRepo) {
            this.repository = repository;
            this.userSettingsRepo = userSettingsRepo;
        }
    }
}
