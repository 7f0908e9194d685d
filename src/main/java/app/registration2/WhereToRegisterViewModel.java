package app.registration2;

import zalvedex.AdditionalServicesSwitchMapper;
import gd.h0_2;
import gd.y_2;
import interactor.WhereToRegisterInteractor;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import mapping.ResultMapper;
import mvi.ViewModelPresenter;
import mvi.Change;
import norbeza.NorbeZaMapper2;
import app.personalinfo.PersonalInfoAction;
import app.personalinfo.PersonalInfoViewState;
import repository.ServiceRepository;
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
     * Set first in each constructor. getInitialState, changes, reduce and bindIntents all switch
     * on it: 0 is where-to-register and any other value is personal info.
     */
    public final int variant;
    // variant 0: initial view state; variant 1: the constructor's dependency
    public final Object initialStateOrSource;
    // variant 0: stream of changes; variant 1: initial view state
    public final Object changesOrInitialState;
    // variant 0: shared stream of selected service types; variant 1: stream of changes
    public final tc.m_2 intentsOrChanges;

    public WhereToRegisterViewModel(androidx.appcompat.widget.i_2 dependency, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        variant = 1;
        this.initialStateOrSource = dependency;
        changesOrInitialState = new PersonalInfoViewState(null, null, null, false);
        // Personal info intents. They are merged with a second intent stream below to form what
        // changes() returns.
        rd.e requests = intent(new IntentBinder(2));
        FilialMapper filialMapper = new FilialMapper(4, this);
        tc.m_2 merged = tc.m_2.o(new y_2<>(requests, filialMapper),
                intent(new ResultMapper(3)).t(new AdditionalServicesSwitchMapper(4, this)));
        intentsOrChanges = merged;
    }

    public WhereToRegisterViewModel(RegistrationKey key, WhereToRegisterInteractor interactor,
            UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        variant = 0;
        // Nothing is loaded or selected yet: all flags are false and all lists null.
        initialStateOrSource = new WhereToRegisterViewState(false, false, null, null, false, false, null);
        rd.e requests = intent(new ResultMapper(1));
        rd.a_2 viewStateObservable = this.viewStateObservable;
        // Only states that already hold a service type list pass on.
        ServiceTypesPresentPredicate hasServiceTypes = new ServiceTypesPresentPredicate<>();
        gd.p_2 withServiceTypes = new gd.p_2<>(viewStateObservable, hasServiceTypes);
        ServiceTypesExtractor serviceTypesExtractor = new ServiceTypesExtractor<>();
        y_2 serviceTypes = new y_2<>(withServiceTypes, serviceTypesExtractor);
        gd.h_2 distinctServiceTypes = new gd.h_2<>(serviceTypes);
        // Drops lists for which FirstServiceTypeExtractor would yield null, so the changes below
        // carry a non-null ServiceType.
        ServiceTypePresentPredicate hasFirstServiceType = new ServiceTypePresentPredicate<>();
        gd.p_2 withFirstServiceType = new gd.p_2<>(distinctServiceTypes, hasFirstServiceType);
        FirstServiceTypeExtractor firstServiceTypeExtractor = new FirstServiceTypeExtractor<>();
        // Explicit requests from the view and the automatic pick from a loaded list both feed the
        // selected service type.
        tc.m_2 merged = tc.m_2.o(requests, new y_2<>(withFirstServiceType, firstServiceTypeExtractor));
        // Read twice below, once through ResultMapper2 and once in the combination. It is
        // therefore built through shared and assigned before those reads.
        intentsOrChanges = shared(merged);
        gd.m_2 serviceTypesSource = ((ServiceRepository) interactor.serviceRepository).getServiceTypes();
        ResultMapper resultMapper = new ResultMapper(4);
        // ServiceTypesError and LoadingServiceTypes are the error and loading changes of the
        // service type request.
        gd.d_2 serviceTypesStream = new hd.i_2<>(serviceTypesSource, resultMapper)
                .e(WhereToRegisterChange.ServiceTypesError.INSTANCE).h()
                .r(WhereToRegisterChange.LoadingServiceTypes.INSTANCE);
        ResultMapper2 resultMapper2 = new ResultMapper2(2);
        tc.m_2 changes = tc.m_2.p(serviceTypesStream, new y_2<>(intentsOrChanges, resultMapper2),
                tc.m_2.g((h0_2) intentsOrChanges, intent(new IntentBinder(0)).r(new Object()),
                        new androidx.fragment.app.o_2()).t(new KeyZenlaviaMapper(key, interactor)));
        changesOrInitialState = changes;
    }

    @Override
    public final void bindIntents() {
        switch (variant) {
            case 1:
                {
                    super.bindIntents();
                    // This side effect is bound only for variant 1, after the base bindings.
                    rd.e requests = intent(new NorbeZaMapper2(1));
                    WhereToGoConsumer onNext = new WhereToGoConsumer(1, this);
                    zc.a_2.e onError = zc.a_2.d;
                    zc.a_2.d_2 onComplete = zc.a_2.c;
                    bindSideEffect(new gd.i_2<>(requests, onNext, onError, onComplete));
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
    public final tc.m_2 changes() {
        switch (variant) {
            case 0:
                return (tc.m_2) changesOrInitialState;
            default:
                return intentsOrChanges;
        }
    }

    @Override
    public final Object reduce(Object o, Change change) {
        // reduce declares no checked exception. The Exception thrown for a foreign change type is
        // rethrown unchecked through sneakyThrow.
        try {
            switch (variant) {
                case 0:
                    {
                        WhereToRegisterViewState vs = (WhereToRegisterViewState) o;
                        if (!(change instanceof WhereToRegisterChange)) {
                            throw new Exception();
                        }
                        WhereToRegisterChange registerChange = (WhereToRegisterChange) change;
                        WhereToRegisterViewState newState;
                        if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.LoadingServiceTypes.INSTANCE)) {
                            // Mask 124 keeps every field but the two service type flags: it sets
                            // loading and clears the error.
                            newState = WhereToRegisterViewState.copy$default(vs, true, false, null, null, false, false, null, 124);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.ServiceTypesError.INSTANCE)) {
                            newState = WhereToRegisterViewState.copy$default(vs, false, true, null, null, false, false, null, 124);
                        } else if (registerChange instanceof WhereToRegisterChange.ServiceTypesLoaded) {
                            // Mask 122 replaces loadingServiceTypes with false and sets
                            // serviceTypes. The error flag, selection and filial fields stay.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false,
                                    ((WhereToRegisterChange.ServiceTypesLoaded) change).serviceTypes, null, false, false, null, 122);
                        } else if (registerChange instanceof WhereToRegisterChange.ServiceTypeChanged) {
                            // Mask 119 replaces only selectedServiceType.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null,
                                    ((WhereToRegisterChange.ServiceTypeChanged) change).serviceType, false, false, null, 119);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.LoadingZenlavia.INSTANCE)) {
                            // Mask 79 replaces loadingZenlavia and loadingZenlaviaError. The service
                            // type fields and zenlavia stay.
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null, null, true, false, null, 79);
                        } else if (Intrinsics.areEqual(registerChange, WhereToRegisterChange.ZenlaviaError.INSTANCE)) {
                            newState = WhereToRegisterViewState.copy$default(vs, false, false, null, null, false, true, null, 79);
                        } else {
                            if (!(registerChange instanceof WhereToRegisterChange.ZenlaviaLoaded)) {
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
                        PersonalInfoAction action = (PersonalInfoAction) change;
                        if (action instanceof PersonalInfoAction.Loaded) {
                            PersonalInfoAction.Loaded loaded = (PersonalInfoAction.Loaded) change;
                            vs = PersonalInfoViewState.copy(vs, loaded.first, loaded.second, loaded.third, false, 8);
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
        throw (T) thrown;
    }
}
