/*
 * A single click listener whose action is chosen by the integer kind given at construction, with
 * target cast to the screen class that kind expects. Kinds 0, and any kind above 4, send the
 * ZenlaviaNew screen to a router. Kind 1 restarts the registration config load, and kind 2 asks
 * the select-time view model for free dates. Kind 3 zooms the map in, and kind 4 closes the drawer
 * and opens the Site screen.
 */
package app.ui.click;

import android.view.View;

import app.base.ViewModelFragment;
import app.registration.DraftResultCallback;
import app.registration.RegistrationFragment;
import app.registration.RegistrationInput;
import app.registration.RegistrationViewModel2;
import app.selecttime.flow.SelectTimeViewModel;
import app.selvalia.SelvaLiaFragment;

import com.sc.mfckomi.R;
import com.sc.mfclocal.base.view.views.BaseFrameLayout;
import com.sc.mfclocal.cabinet.registration.select_time.SelectTimeView;
import com.sc.mfclocal.map.YandexMapViewNew;
import com.sc.mfclocal.navigation.MfcScreen;
import com.sc.mfclocal.navigation.main_activity.MainActivity;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.mapview.MapView;

import ee.Intrinsics;

import qa.ZenlaviaMapFragment;

import pf.Router;

/**
 * One instance serves one kind and one target for its whole life, since both fields are final.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Must match the runtime type of target: each branch casts target, so a mismatched pair throws
     * ClassCastException on the first click, not at construction.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 to 4 falls through to the SelvaLiaFragment branch.
        switch (kind) {
            case 0:
                {
                    // The target for kind 0 must be a MyCabinetFragment.
                    MyCabinetFragment owner = (MyCabinetFragment) target;
                    MyCabinetFragment.Companion companion = MyCabinetFragment.companion;
                    Intrinsics.e(owner, "this$0");
                    Router router = owner.router;
                    // A missing router ends in an exception, either from Intrinsics.l or from
                    // throw null, which raises NullPointerException, so navigation is never
                    // skipped silently.
                    if (router == null) {
                        Intrinsics.l("router");
                        throw null;
                    }
                    router.b(MfcScreen.ZenlaviaNew.INSTANCE);
                    return;
                }
            case 1:
                {
                    ViewModelFragment fragment = (RegistrationFragment) target;
                    int screenId = RegistrationFragment.SCREEN_ID;
                    Intrinsics.e(fragment, "this$0");
                    RegistrationViewModel2 viewModel = (RegistrationViewModel2) fragment.getViewModel();
                    // The key read here decides both the edit flag and what is loaded.
                    RegistrationInput registrationInput = viewModel.registrationKey;
                    Intrinsics.e(registrationInput, "key");
                    // The flag is true only when the key is an EditInput, and it is written before
                    // the load is started on the next line.
                    viewModel.stateHolder.editMode = registrationInput instanceof RegistrationInput.EditInput;
                    // The DraftResultCallback gets the same view model, so the load result comes
                    // back to the object whose editMode was just set.
                    viewModel.registrationConfig.load(b1.a_2.m(viewModel), registrationInput, new DraftResultCallback(viewModel));
                    return;
                }
            case 2:
                {
                    BaseFrameLayout selectTimeView = (SelectTimeView) target;
                    int screenId = SelectTimeView.SCREEN_ID;
                    Intrinsics.e(selectTimeView, "this$0");
                    ((SelectTimeViewModel) selectTimeView.getViewModel()).loadFreeDatesAndTimes();
                    return;
                }
            case 3:
                {
                    ZenlaviaMapFragment fragment = (ZenlaviaMapFragment) target;
                    int screenId = ZenlaviaMapFragment.SCREEN_ID;
                    Intrinsics.e(fragment, "this$0");
                    // The map view comes from the fragment's cached view lookup, so the map view
                    // must already be inflated when the button is clicked. The move below keeps
                    // the current target and raises the zoom by one, for example from 12.0 to
                    // 13.0, with a smooth animation whose duration argument is 1.0.
                    MapView mapView = (YandexMapViewNew) fragment._$_findCachedViewById(R.id.map_view);
                    // Zoom in by one level around the current target
                    mapView.getMap()
                            .move(new CameraPosition(mapView.getMap().getCameraPosition().getTarget(),
                            mapView.getMap().getCameraPosition().getZoom() + 1, 0.0F, 0.0F),
                            new Animation(Animation.Type.SMOOTH, 1.0F), null);
                    return;
                }
            case 4:
                {
                    MainActivity activity = (MainActivity) target;
                    int screenId = MainActivity.SCREEN_ID;
                    Intrinsics.e(activity, "this$0");
                    // The drawer is closed before the Site screen is passed to the activity's
                    // router.
                    activity.closeDrawer();
                    activity.getRouter().b(MfcScreen.Site.INSTANCE);
                    return;
                }
            default:
                {
                    SelvaLiaFragment fragment = (SelvaLiaFragment) target;
                    int screenId = SelvaLiaFragment.SCREEN_ID;
                    Intrinsics.e(fragment, "this$0");
                    fragment.getRouter().b(MfcScreen.ZenlaviaNew.INSTANCE);
                    return;
                }
        }
    }

    /**
     * Callers choose the behaviour only through kind, so the value passed here must pair with a
     * target of the matching class.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
