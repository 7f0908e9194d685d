package app.servicedetail;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import app.loadrefresh.LRViewState;

/** View of the service details screen: the streams its presenter takes intents from. */
public interface ServiceDetailsView extends MvpView, app.loadrefresh.LRPresenterView {
    Observable getOrderDateRelay();

    Observable getZenlaviaRelay();

    Observable getCalcDateRelay();

    Observable getRefreshRelay();

    void render(LRViewState vs);

    // The intent sources read these under the names below (order date, filial ext id, calc date, expand).
    default Observable getCalcDateIntent() { return getOrderDateRelay(); }

    default Observable getIntents() { return getZenlaviaRelay(); }

    default Observable getEvents() { return getCalcDateRelay(); }

    default Observable getPageEvents() { return getRefreshRelay(); }
}
