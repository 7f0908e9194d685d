/*
 * Builds the state streams for one of two screens in its constructor and folds their changes into
 * immutable view states. For the where-to-register screen, service types load once from storage,
 * and the first entry of each distinct list joins the view's selection intents in one shared
 * stream. Each selection, and each later view intent, then starts a free-time load through
 * KeyZenlaviaMapper. getInitialState, getStates, bindIntents and reduce all switch on variant, so
 * the constructor that ran decides what each field holds and which reducer branch applies.
 */
package app.registration2;

import zalvedex.AdditionalServicesSwitchMapper;
import io.reactivex.Observable;
import io.reactivex.Single;
import interactor.WhereToRegisterInteractor;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.mapping.ResultMapper;
import mvi.ViewModelPresenter;
import mvi.Change;
import norbeza.NorbeZaMapper2;
import app.personalinfo.PersonalInfoAction;
import app.personalinfo.PersonalInfoViewState;
import app.repository.ProfileRepository;
import scheduling.UiSchedulerProvider;
import whereToGo.FilialMapper;
import whereToGo.ResultMapper2;
import whereToGo.WhereToGoConsumer;

/**
 * Serves two screens: variant 0 is the where-to-register screen, variant 1 the personal info screen.
 * The fields below hold different things depending on the variant.
 */
public final class WhereToRegisterViewModel extends ViewModelPresenter {
    /**
     * Either 0 or 1, set by the constructor that ran; every switch below treats any value other
     * than its listed case as the other variant.
     */
    public final int variant;
    // variant 0: initial view state; variant 1: the constructor's dependency
    public final Object initialStateOrSource;
    // variant 0: stream of changes; variant 1: initial view state
    public final Object changesOrInitialState;
    // variant 0: shared stream of selected service types; variant 1: stream of changes
    public final Observable intentsOrChanges;
    // variant 1: the dependency holder (s: the user session, t: the registration repository), under the names its mappers read
    public Object initialState, registrationInteractor;

    /**
     * Personal info variant. Its change stream merges the mapped PersonalInfoView2 intents with a
     * second intent stream, whose inner stream switchMap cancels each time that intent emits
     * again.
     */
    public WhereToRegisterViewModel(androidx.appcompat.widget.i_2 dependency, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        variant = 1;
        this.initialStateOrSource = dependency;
        initialState = registrationInteractor = dependency;
        changesOrInitialState = new PersonalInfoViewState(null, null, null, false);
        Observable requests = intent(new IntentBinder(2));
        FilialMapper filialMapper = new FilialMapper(4, this);
        Observable merged = Observable.merge(requests.map(filialMapper),
                intent(new ResultMapper(3)).switchMap(new AdditionalServicesSwitchMapper(4, this)));
        intentsOrChanges = merged;
    }

    public WhereToRegisterViewModel(RegistrationKey key, WhereToRegisterInteractor interactor,
            UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        variant = 0;
        // Starts with every flag false and every list and the selection null.
        initialStateOrSource = new WhereToRegisterViewState(false, false, null, null, false, false, null);
        Observable requests = intent(new ResultMapper(1));
        Observable viewStateObservable = getViewStateObservable();
        ServiceTypesPresentPredicate hasServiceTypes = new ServiceTypesPresentPredicate<>();
        Observable withServiceTypes = viewStateObservable.filter(hasServiceTypes);
        ServiceTypesExtractor serviceTypesExtractor = new ServiceTypesExtractor<>();
        Observable serviceTypes = withServiceTypes.map(serviceTypesExtractor);
        // distinctUntilChanged compares lists with equals. Every state after the load carries the
        // same list, so without it each reduced state would select the first type again and
        // restart the free-time load, feeding back into itself.
        Observable distinctServiceTypes = serviceTypes.distinctUntilChanged();
        ServiceTypePresentPredicate hasFirstServiceType = new ServiceTypePresentPredicate<>();
        Observable withFirstServiceType = distinctServiceTypes.filter(hasFirstServiceType);
        FirstServiceTypeExtractor firstServiceTypeExtractor = new FirstServiceTypeExtractor<>();
        // Automatic selection from the loaded list and the view's own selections share one stream;
        // for a list [A, B], A is emitted once, when that list first appears.
        Observable merged = Observable.merge(requests, withFirstServiceType.map(firstServiceTypeExtractor));
        // share gives the two subscribers below, the map to changes and combineLatest, one
        // upstream subscription instead of subscribing to the view-state feedback and the intents
        // twice.
        intentsOrChanges = share(merged);
        // The service type list comes from a Single, so it loads once per subscription:
        // LoadingServiceTypes goes out first, then the mapped result, or ServiceTypesError in
        // place of any failure.
        Single serviceTypesSource = ((ProfileRepository) interactor.serviceRepository).getStorage();
        ResultMapper resultMapper = new ResultMapper(4);
        Observable serviceTypesStream = serviceTypesSource.map(resultMapper)
                .onErrorReturnItem(WhereToRegisterChange.ServiceTypesError.INSTANCE).toObservable()
                .startWith(WhereToRegisterChange.LoadingServiceTypes.INSTANCE);
        ResultMapper2 resultMapper2 = new ResultMapper2(2);
        // Merges three change sources: the service type load, each selection mapped by
        // ResultMapper2(2), and the free-time loads. startWith(new Object()) gives combineLatest a
        // first value for the view intents, so the first selection loads free times without
        // waiting for a view intent. switchMap drops the running load whenever a new selection or
        // view intent arrives.
        Observable changes = Observable.merge(serviceTypesStream, intentsOrChanges.map(resultMapper2),
                Observable.combineLatest(intentsOrChanges, intent(new IntentBinder(0)).startWith(new Object()),
                        app.loadrefresh.KeepFirst.INSTANCE).switchMap(new KeyZenlaviaMapper(key, interactor)));
        changesOrInitialState = changes;
    }

    @Override
    public final void bindIntents() {
        switch (variant) {
            case 1:
                {
                    super.bindIntents();
                    // Variant 1 also binds a stream of AdditionalServicesMapper(1) intents after
                    // the base binding, running WhereToGoConsumer(1, this) on each item; its error
                    // and completion hooks do nothing.
                    Observable requests = intent(new zalvedex.AdditionalServicesMapper(1));
                    WhereToGoConsumer onNext = new WhereToGoConsumer(1, this);
                    io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
                    io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                    bindStream(requests.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete));
                    return;
                }
            default:
                super.bindIntents();
                return;
        }
    }

    @Override
    public final Object getInitialState() {
        switch (variant) {
            case 0:
                return (WhereToRegisterViewState) initialStateOrSource;
            default:
                return (PersonalInfoViewState) changesOrInitialState;
        }
    }

    @Override
    public final Observable getStates() {
        switch (variant) {
            case 0:
                return (Observable) changesOrInitialState;
            default:
                return intentsOrChanges;
        }
    }

    @Override
    public final Object reduce(Object o, Change change) {
        // Everything thrown inside, including the bare Exception for a change of the wrong family,
        // leaves through sneakyThrow unchanged, so callers see the original throwable although
        // reduce declares none.
        try {
            switch (variant) {
                case 0:
                    {
                        WhereToRegisterViewState vs = (WhereToRegisterViewState) o;
                        // Variant 0 accepts only WhereToRegisterChange; a PersonalInfoAction
                        // reaching this reducer, for example, throws a plain Exception.
                        if (!(change instanceof WhereToRegisterChange)) {
                            throw new Exception();
                        }
                        WhereToRegisterChange registerChange = (WhereToRegisterChange) change;
                        WhereToRegisterViewState newState;
                        if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.LoadingServiceTypes.INSTANCE)) {
                            // Mask 124 replaces only the two service-type flags:
                            // LoadingServiceTypes sets loading and clears the error,
                            // ServiceTypesError below does the reverse, and the list, selection
                            // and free-time fields stay.
                            newState = WhereToRegisterViewState.copy$default(vs, true, false, null, null, false, false, null, 124);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.ServiceTypesError.INSTANCE)) {
                            newState = WhereToRegisterViewState.copy$default(vs, false, true, null, null, false, false, null, 124);
                        } else if (registerChange instanceof WhereToRegisterChange.ServiceTypesLoaded) {
                            // Mask 122 replaces loadingServiceTypes with false and serviceTypes
                            // with the list. It keeps loadingServiceTypesError, which is already
                            // false because LoadingServiceTypes precedes every load in the storage
                            // stream.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false,
                                    ((WhereToRegisterChange.ServiceTypesLoaded) change).serviceTypes, null, false, false, null, 122);
                        } else if (registerChange instanceof WhereToRegisterChange.ServiceTypeChanged) {
                            // Mask 119 replaces only selectedServiceType; all flags and both lists
                            // carry over, so the old free-time list stays until the next
                            // ZenlaviaLoaded replaces it.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null,
                                    ((WhereToRegisterChange.ServiceTypeChanged) change).serviceType, false, false, null, 119);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.LoadingZenlavia.INSTANCE)) {
                            // Mask 79 replaces loadingZenlavia and loadingZenlaviaError. The service
                            // type fields and zenlavia stay.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null, null, true, false, null, 79);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.ZenlaviaError.INSTANCE)) {
                            // Mask 79 again, this time with loadingZenlavia false and
                            // loadingZenlaviaError true; the earlier free-time list stays in
                            // place.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null, null, false, true, null, 79);
                        } else {
                            if (!(registerChange instanceof WhereToRegisterChange.ZenlaviaLoaded)) {
                                // Any other WhereToRegisterChange subclass ends here.
                                throw new NoWhenBranchMatchedException();
                            }
                            // Mask 47 replaces loadingZenlavia with false and sets zenlavia.
                            // loadingZenlaviaError and the service type fields stay.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null, null, false, false,
                                    ((WhereToRegisterChange.ZenlaviaLoaded) change).zenlavia, 47);
                        }
                        return newState;
                    }
                default:
                    {
                        PersonalInfoViewState vs = (PersonalInfoViewState) o;
                        if (!(change instanceof PersonalInfoAction)) {
                            throw new Exception();
                        }
                        // Variant 1 handles three actions and throws for any other:
                        // PersonalInfoLoaded copies its fio, email and phone into the state with
                        // false as the boolean argument, Finished passes true, and Unchanged
                        // returns the state as it came.
                        PersonalInfoAction action = (PersonalInfoAction) change;
                        if (action instanceof PersonalInfoAction.PersonalInfoLoaded) {
                            PersonalInfoAction.PersonalInfoLoaded loaded = (PersonalInfoAction.PersonalInfoLoaded) action;
                            vs = PersonalInfoViewState.copy(vs, loaded.fio, loaded.email, loaded.phone, false, 8);
                        } else if (Intrinsics.areEqual(action, PersonalInfoAction.Finished.INSTANCE)) {
                            vs = PersonalInfoViewState.copy(vs, null, null, null, true, 7);
                        } else if (!Intrinsics.areEqual(action, PersonalInfoAction.Unchanged.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return vs;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does no check, and the original throwable is thrown as it is,
        // checked or not.
        throw (T) thrown;
    }
}
