/*
 * Supplies a presenter's intent stream by casting the bound view to the type picked by the
 * constructor's number and asking that view for its intents. The view model uses 0 for the
 * where-to-register view and 2 for the personal info view.
 */
package app.registration2;

import app.filial.FilialDetailsView;
import app.filial.FilialDetailsViewModel;
import app.personalinfo.PersonalInfoView2;
import screens.ScreenView;

/**
 * Binds the intent stream of one of several views, chosen by {@link #type}.
 */
public final class IntentBinder implements mvi.ViewModelPresenter.IntentSource {
    public final int type;

    @Override
    public final io.reactivex.Observable bind(com.hannesdorfmann.mosby3.mvp.MvpView view) {
        switch (type) {
            case 0:
                return ((WhereToRegisterFeature) view).intents();
            case 1:
                {
                    FilialDetailsView filialDetailsView = (FilialDetailsView) view;
                    int i = FilialDetailsViewModel.DEFAULT_VALUE;
                    return filialDetailsView.intents();
                }
            case 2:
                return ((PersonalInfoView2) view).personalInfoIntents();
            // Any other number lands here, and a view of the wrong type fails the cast with
            // ClassCastException.
            default:
                return ((ScreenView) view).screenIntents();
        }
    }

    public IntentBinder(int type) {
        this.type = type;
    }
}
