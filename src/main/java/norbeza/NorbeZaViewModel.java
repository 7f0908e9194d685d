/*
 * Holds the zenlavia list screen state: intents run through the kind-0 NorbeZaMapper2 chain built
 * in the constructor, and reduce folds each resulting change into NorbeZaViewState. getStates
 * exposes that chain, and reduce returns a copy of the current state changed according to the
 * change.
 */
package norbeza;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import mapping.ResultMapper;
import mvi.MviChange;
import mvi.MviViewModel;
import scheduling.UiSchedulerProvider;

public final class NorbeZaViewModel extends MviViewModel {
    /**
     * Starts with neither flag set and a null list, so nothing has been loaded yet.
     */
    public final NorbeZaViewState initialState = new NorbeZaViewState(false, false, null);
    public final tc.m_2<MviChange> stateFlow;

    public NorbeZaViewModel(ConsultingApiProvider consultingApiProvider, UiSchedulerProvider uiSchedulerProvider) {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");
        // Kind 0 of NorbeZaMapper2 requires a ConsultingApiProvider as source.
        tc.m_2 switchMap = intent(new ResultMapper(0)).r(new Object()).t(new NorbeZaMapper2(0, consultingApiProvider));
        Intrinsics.checkNotNullExpressionValue(switchMap, "intent { it.reloadIntent\u2026          }\n            }");
        this.stateFlow = switchMap;
    }

    @Override
    public final Object getInitialState() {
        return this.initialState;
    }

    @Override
    public final tc.m_2<MviChange> getStates() {
        return this.stateFlow;
    }

    @Override
    public final Object reduce(Object obj, MviChange mviChange) {
        try {
            NorbeZaViewState norbeZaViewState = (NorbeZaViewState) obj;
            Intrinsics.checkNotNullParameter(norbeZaViewState, "vs");
            Intrinsics.checkNotNullParameter(mviChange, "change");
            if (mviChange instanceof NorbeZaState) {
                NorbeZaState norbeZaState = (NorbeZaState) mviChange;
                if (Intrinsics.areEqual(norbeZaState, NorbeZaState.Loading.INSTANCE)) {
                    // Loading raises the flag, clears the error and keeps the list (mask 4).
                    return NorbeZaViewState.copy$default(norbeZaViewState, true, false, null, 4);
                }
                // Idle clears loading and sets loadingZenlaviaError; the list stays as it was.
                if (Intrinsics.areEqual(norbeZaState, NorbeZaState.Idle.INSTANCE)) {
                    return NorbeZaViewState.copy$default(norbeZaViewState, false, true, null, 4);
                }
                if (!(norbeZaState instanceof NorbeZaState.Loaded)) {
                    // Reached only by a NorbeZaState that is none of the three known values.
                    throw new NoWhenBranchMatchedException();
                }
                // Loaded stores the new list and clears loading; mask 2 keeps the error flag from
                // the previous state.
                return NorbeZaViewState.copy$default(norbeZaViewState, false, false, ((NorbeZaState.Loaded) mviChange).norbeZa, 2);
            }
            // Any change that is not a NorbeZaState fails with a plain Exception, which the
            // catch passes on unchanged.
            throw new Exception();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
