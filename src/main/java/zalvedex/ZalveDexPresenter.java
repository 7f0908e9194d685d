package zalvedex;

import additionalservices.ServiceDetailsLoader;

import app.cabinet.SwitchingCallback;

import com.sc.mfclocal.model.entity.Service;

import ee.i_2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.loadrefresh.LRModel;
import app.loadrefresh.LRPresenter;
import app.loadrefresh.StateProvider;
import mapping.ResultMapper;
import mvi.Change;
import norbeza.NorbeZaMapper2;
import scheduling.UiSchedulerProvider;
import tc.m_2;
import tc.r_2;

/**
 * Presenter for the additional departments list of one service. Its states combine load/refresh
 * changes with the changes of two intent streams.
 */
public final class ZalveDexPresenter extends LRPresenter
{
    public static final int initialIndex = 0;

    public final ServiceDetailsLoader servicesRepository;
    public final ZalveDexViewState viewState;
    public final m_2<Change> states;

    public ZalveDexPresenter(ServiceDetailsLoader servicesRepository, String serviceUuid,
                                          UiSchedulerProvider uiSchedulerProvider)
    {
        super(uiSchedulerProvider);
        i_2.e(serviceUuid, "serviceUuid");
        i_2.e(uiSchedulerProvider, "uiSchedulerProvider");

        this.servicesRepository = servicesRepository;
        // Starts with receivedToken true, no auth result and no departments. createClaimResult is
        // "" and selectedItemPosition is -1 until a ClaimCreated change replaces them.
        viewState = new ZalveDexViewState((LRModel)emptyState, true, serviceUuid, null,
                null, "", -1);

        // All of this presenter's changes come from this stream: the base load/refresh streams
        // plus two intent streams.
        m_2<Change> merged = m_2.p(LRPresenter.mergeStreams(this),
                fromIntent(new ResultMapper(2)).t(new NorbeZaMapper2(2, this)),
                fromIntent(new AdditionalServicesMapper(0)).t(new SwitchingCallback(0, this)));
        i_2.d(merged, "merge(\n            loadR\u2026                  }\n    )");
        states = merged;
    }

    @Override
    public final StateProvider withDepartments(StateProvider state,
                                               Object i)
    {
        i_2.e(state, "<this>");
        i_2.e(i, "i");
        // Mask 111 sets every bit except 0x10, so only departments is replaced and all other
        // fields are kept.
        return ZalveDexViewState.copy(
                (ZalveDexViewState)state,
                null, (ArrayList<Service.AdditionalService>)i, null, 0, 111);
    }

    @Override
    public final r_2<ArrayList<Service.AdditionalService>> loadAdditionalServices(Object additionalKey)
    {
        i_2.e(additionalKey, "additionalKey");
        // additionalKey is ignored. The load always uses the serviceUuid given to the constructor.
        return servicesRepository.loadService(viewState.serviceUuid);
    }

    public final ZalveDexViewState reduce(ZalveDexViewState vs,
                                                       Change change)
    {
        i_2.e(vs, "vs");
        i_2.e(change, "change");
        // Only AdditionalServicesState changes are handled here. Every other change goes to the
        // base load/refresh reducer.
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
        if (state instanceof AdditionalServicesState.Loaded)
            return ZalveDexViewState.copy(vs, null,
                    ((AdditionalServicesState.Loaded)state).additionalServices, null, 0, 111);
        if (state instanceof AdditionalServicesState.ClaimCreated)
        {
            AdditionalServicesState.ClaimCreated claimCreatedState =
                    (AdditionalServicesState.ClaimCreated)state;
            // Mask 31 keeps the first five fields and replaces createClaimResult and
            // selectedItemPosition with the claim's result and position.
            return ZalveDexViewState.copy(
                    vs, null, null, claimCreatedState.claimResult, claimCreatedState.position, 31);
        }
        // Any AdditionalServicesState other than Loaded or ClaimCreated ends here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final m_2<Change> getStates()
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
        // Same bridge for the StateProvider signature.
        return reduce((ZalveDexViewState)state, change);
    }
}
