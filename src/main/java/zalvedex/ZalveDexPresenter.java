/*
 * Load-and-refresh presenter that loads the additional services of one service uuid and keeps the
 * results of claims. Its state stream merges the base LRPresenter streams with two intent streams,
 * each switched to its latest intent. reduce sends AdditionalServicesState changes to reduce2 and
 * any other change to the base reducer. Loaded lists are stored as departments.
 */
package zalvedex;

import additionalservices.ServiceDetailsLoader;

import app.cabinet.SwitchingCallback;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import app.mapping.ResultMapper;
import mvi.Change;
import norbeza.NorbeZaMapper2;
import scheduling.UiSchedulerProvider;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ZalveDexPresenter extends LRPresenter
{
    public static final int initialIndex = 0;

    public final ServiceDetailsLoader servicesRepository;
    public final ZalveDexViewState viewState;
    public final Observable<Change> states;

    public ZalveDexPresenter(ServiceDetailsLoader servicesRepository, String serviceUuid,
                                          UiSchedulerProvider uiSchedulerProvider)
    {
        super(uiSchedulerProvider);
        Intrinsics.checkNotNullParameter(serviceUuid, "serviceUuid");
        Intrinsics.checkNotNullParameter(uiSchedulerProvider, "uiSchedulerProvider");

        this.servicesRepository = servicesRepository;
        // The initial state starts from the base empty model, with receivedToken true and with no
        // auth result and no departments.
        viewState = new ZalveDexViewState((LRModel)emptyState, true, serviceUuid, null,
                null, "", -1);

        // Each switchMap drops the previous inner stream of its intent source when that source's
        // next intent arrives.
        Observable<Change> merged = Observable.merge(LRPresenter.mergeStreams(this),
                fromIntent(new ResultMapper(2)).switchMap(new NorbeZaMapper2(2, this)),
                fromIntent(new AdditionalServicesMapper(0)).switchMap(new SwitchingCallback(0, this)));
        Intrinsics.checkNotNullExpressionValue(merged, "merge(\n            loadR\u2026                  }\n    )");
        states = merged;
    }

    @Override
    public final StateProvider onModelLoaded(StateProvider state,
                                               Object i)
    {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(i, "i");
        // Mask 111 takes every field from state except departments, which becomes the loaded list
        // i; i must be an ArrayList, or the cast throws.
        return ZalveDexViewState.copy(
                (ZalveDexViewState)state,
                null, (ArrayList<Service.AdditionalService>)i, null, 0, 111);
    }

    @Override
    public final Single<ArrayList<Service.AdditionalService>> loadModel(Object additionalKey)
    {
        Intrinsics.checkNotNullParameter(additionalKey, "additionalKey");
        // The key is checked but not used; the service loaded is always the uuid given to the
        // constructor.
        return servicesRepository.loadService(viewState.serviceUuid);
    }

    public final ZalveDexViewState reduce(ZalveDexViewState vs,
                                                       Change change)
    {
        Intrinsics.checkNotNullParameter(vs, "vs");
        Intrinsics.checkNotNullParameter(change, "change");
        // Only AdditionalServicesState is handled here; other changes go to the base reduce, whose
        // result must be a ZalveDexViewState.
        return change instanceof AdditionalServicesState ?
                reduce2(vs, (AdditionalServicesState)change) :
                (ZalveDexViewState)super.reduce(vs, change);
    }

    @Override
    public final Object getInitialState()
    {
        return viewState;
    }

    private ZalveDexViewState reduce2(ZalveDexViewState vs,
                                                   AdditionalServicesState state)
    {
        // Loaded uses the same mask 111 as onModelLoaded and replaces only departments.
        if (state instanceof AdditionalServicesState.Loaded)
            return ZalveDexViewState.copy(vs, null,
                    ((AdditionalServicesState.Loaded)state).additionalServices, null, 0, 111);
        if (state instanceof AdditionalServicesState.ClaimCreated)
        {
            AdditionalServicesState.ClaimCreated claimCreatedState =
                    (AdditionalServicesState.ClaimCreated)state;
            // Mask 31 keeps the first five fields and takes the claim result and position; for
            // example, position 3 sets both selectedItemPosition and position to 3.
            return ZalveDexViewState.copy(
                    vs, null, null, claimCreatedState.claimResult, claimCreatedState.position, 31);
        }
        // Any other AdditionalServicesState subtype throws.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Observable<Change> getStates()
    {
        return states;
    }

    @Override
    public final Object reduce(Object state, Change change)
    {
        // Bridge overload. A state that is not an ZalveDexViewState fails the cast.
        return reduce((ZalveDexViewState)state, change);
    }

    @Override
    public final StateProvider reduce(StateProvider state, Change change)
    {
        // Bridge for the load-refresh base type; the cast fails for any other StateProvider type.
        return reduce((ZalveDexViewState)state, change);
    }
}
