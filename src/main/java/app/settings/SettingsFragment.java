/*
 * Draws the settings screen and turns its rows' clicks into the intent streams the presenter from
 * createPresenter reads. render copies the state into the switches, the reminder text and a
 * progress dialog shown while isClearing. handleIntent acts on one-shot intents. RemindTimeClick
 * opens RemindTimeDialog from the last touched point, and its result comes back through
 * onActivityResult into remindTimeChoices. CacheCleared shows a toast, clears the drawer's logout
 * state and makes the no-auth start the new root screen.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import com.jakewharton.rxbinding3.view.RxView;
import com.jalnenex.changetheme.ChangeThemeFragment;
import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import app.data.AppComponent;
import app.data.FilialMapper;
import app.drawer.MainViewModel;
import app.flow.ValidationPatterns;
import app.remindtime.RemindTimeDialog;
import app.repo.RepositoryBundle;
import app.repo.SettingsRepository;
import app.servicedetail.ServiceDetailsFunction;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import lifecycle.LifecycleScopes;
import mvi.BaseFragment;
import mvi.ViewIntent;
import norbeza.NorbeZaResultMapper;
import pf.Router;
import whereToGo.ResultMapper2;
import zalvedex.AdditionalServicesMapper;

/**
 * Settings screen: personal info, push and e-mail notification switches, reminder time, theme, feedback, about,
 * clearing the stored data, logout.
 */
public final class SettingsFragment extends BaseFragment<SettingsViewState> implements SettingsView {

    public static final int SCREEN_ID = R.layout.fragment_settings;
    public static final int STATE_ID = R.id.emailNotifications_Switch;
    /** Request code of the reminder time chooser's result. */
    public static final int REMIND_TIME_REQUEST = 31;

    /**
     * Bridges the chooser's results into the presenter's intent stream; as a PublishSubject, it
     * drops any value emitted while nothing is subscribed.
     */
    private final PublishSubject<Integer> remindTimeChoices = PublishSubject.create();
    private AlertDialog progressDialog;
    /**
     * Both stay -1 until the reminder row is first touched, and are passed to the chooser as its
     * start point.
     */
    private int touchX = -1;
    private int touchY = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(SCREEN_ID, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores the theme fragment, so it is added only when
        // absent. commitNow adds it at once.
        if (getChildFragmentManager().findFragmentById(R.id.theme_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.theme_container, new ChangeThemeFragment()).commitNow();
        }
        // the chooser reveals itself from the touched point
        findViewCached(R.id.remindTime_Layout).setOnTouchListener((v, event) -> {
            touchX = (int) event.getRawX();
            touchY = (int) event.getRawY();
            // Returning false lets the view go on handling the touch, so the click stream on the
            // same row still fires.
            return false;
        });
        findViewCached(R.id.logout_TextView).setOnClickListener(v ->
                ((MainViewModel) ((MainActivity) requireActivity()).viewModel).showLogoutDialog());
        // Created once per view and dismissed in onDestroyView.
        progressDialog = LifecycleScopes.createProgressDialog(R.string.settings_logouting, this);
    }

    /**
     * Looks the view up anew on each call; requireView throws when no view exists.
     */
    public final View findViewCached(int id) {
        return requireView().findViewById(id);
    }

    @Override
    public MviPresenter createPresenter() {
        AppComponent app = FilialMapper.diManager.appComponent;
        RepositoryBundle bundle = app.syncProvider.get();
        // The method reference adapts the bundle's startAll to SettingsRepository.
        SettingsRepository repository = bundle::startAll;
        // The presenter later reads the session store back out of the Interactor's
        // userSettingsRepo field.
        return new SettingsViewModel(new SettingsViewModel.Interactor(repository, app.userSessionStoreProvider.get()),
                app.routerProvider.get(), app.uiSchedulerProvider.get());
    }

    @Override
    public Observable pushChanges() {
        // Emits the inverse of the switch's current state, which is the wanted value: an unchecked
        // switch yields true.
        return RxView.clicks(findViewCached(R.id.pushNotifications_Layout)).map(new NorbeZaResultMapper(14))
                .map(unit -> !((SwitchCompat) findViewCached(R.id.pushNotifications_Switch)).isChecked());
    }

    @Override
    public Observable getEmailEvents() {
        return RxView.clicks(findViewCached(R.id.emailNotifications_Layout)).map(new ServiceDetailsFunction(1, this));
    }

    @Override
    public Observable getSettingsClickIntent() {
        return RxView.clicks(findViewCached(R.id.remindTime_Layout)).map(new AdditionalServicesMapper(12));
    }

    @Override
    public Observable getSettingsLoadIntent() {
        // Carries the indexes chosen in the reminder chooser.
        return remindTimeChoices;
    }

    @Override
    public Observable logoutChanges() {
        // Taps on the clear-cache row feed logoutChanges, the clear-stored-data stream.
        return RxView.clicks(findViewCached(R.id.clearCache_TextView)).map(new ResultMapper2(12));
    }

    @Override
    public Observable getIntents() {
        return RxView.clicks(findViewCached(R.id.personalInfo_TextView));
    }

    @Override
    public Observable getSettingsToggleIntent() {
        return RxView.clicks(findViewCached(R.id.feedback_TextView));
    }

    @Override
    public Observable getSiteEvents() {
        return RxView.clicks(findViewCached(R.id.about_TextView));
    }

    @Override
    public void render(SettingsViewState state) {
        // The reminder text formats the delay at remindTimeIndex in
        // ValidationPatterns.ALLOWED_DELAYS, so the index has to lie within that list.
        super.render(state);
        ((SwitchCompat) findViewCached(R.id.pushNotifications_Switch)).setChecked(state.pushNotifications);
        ((SwitchCompat) findViewCached(R.id.emailNotifications_Switch)).setChecked(state.emailNotifications);
        ((TextView) findViewCached(R.id.remindTime_TextView)).setText(RemindTimeDialog.DurationFormatter.formatDuration(
                getResources(), ValidationPatterns.ALLOWED_DELAYS.get(state.remindTimeIndex)));
        // Shows the progress dialog while the stored data is being cleared, and hides it
        // otherwise.
        FilialMapper.showDialog(progressDialog, state.isClearing, requireContext());
    }

    @Override
    public void handleIntent(ViewIntent intent) {
        // The chooser opens with the kept index checked and starts from the last touch point. The
        // target fragment and REMIND_TIME_REQUEST route its result to onActivityResult.
        if (intent instanceof SettingsEvent.RemindTimeClick) {
            Bundle args = new Bundle();
            args.putInt("selectedIndex", ((SettingsEvent.RemindTimeClick) intent).index);
            args.putInt("startX", touchX);
            args.putInt("startY", touchY);
            RemindTimeDialog dialog = new RemindTimeDialog();
            dialog.setArguments(args);
            dialog.setTargetFragment(this, REMIND_TIME_REQUEST);
            dialog.show(getParentFragmentManager(), null);
        } else if (intent == SettingsEvent.CacheCleared.INSTANCE) {
            // The cache is cleared: the toast confirms it before the app leaves for the no-auth
            // start.
            Toast.makeText(requireContext(), R.string.settings_cache_cleared, Toast.LENGTH_SHORT).show();
            // the clearing ended the session: the drawer shows no user, and the app starts over without one
            ((MainViewModel) ((MainActivity) requireActivity()).viewModel).authState.logoutState.setValue(null);
            ((Router) FilialMapper.diManager.appComponent.routerProvider.get()).newRootScreen(MfcScreen.SelvaLia.INSTANCE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and empty results. A missing index reads as -1 and is
        // dropped, so only a real choice reaches the presenter.
        if (requestCode == REMIND_TIME_REQUEST && data != null) {
            int index = data.getIntExtra("SELECTED_INDEX_KEY", -1);
            if (index >= 0) {
                remindTimeChoices.onNext(index);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog window does not stay attached without it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
}
