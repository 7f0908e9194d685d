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

    // The intent sources read these under the names below, as the view model maps them: the expand
    // click (NorbeZaResultMapper 12), the order date (AdditionalServicesMapper 10), the office's ext id
    // (whereToGo.ResultMapper 13), the calculation's retry click.
    default Observable getCalcDateIntent() { return getRefreshRelay(); }

    default Observable getIntents() { return getOrderDateRelay(); }

    default Observable getEvents() { return getZenlaviaRelay(); }

    default Observable getPageEvents() { return getCalcDateRelay(); }
}
