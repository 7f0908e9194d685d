/*
 * Shows fio, phone and email from PersonalInfoViewState, with a progress dialog tied to its
 * isLogouting flag. createPresenter builds the presenter, getIntents, getEvents and getStates
 * supply its input streams, and render draws each state. An EditClick intent opens
 * ConfirmChangeDialogFragment, targeting this fragment with request code 1. The dialog's OK result
 * returns through onActivityResult and is pushed into eventRelay, the stream getEvents returns.
 * Views are found through findViewCached, whose cache is emptied in onDestroyView.
 */
package app.personalinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.text.l_2;

import com.google.android.material.textfield.TextInputEditText;
import com.sc.mfckomi.R;

import app.config.RegionConfigHolder;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import util.FlowUtils;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import mvi.BaseFragment;
import mvi.ViewIntent;
import pf.Router;
import app.registration2.WhereToRegisterViewModel;
import lifecycle.LifecycleScopes;
import registration.personalinfo.TouchPositionListener;
import whereToGo.ResultMapper;

import io.reactivex.Observable;
import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

public final class PersonalInfoFragment extends BaseFragment<PersonalInfoViewState> implements PersonalInfoView {
    /**
     * As a PublishSubject, it delivers a confirmation only to subscribers of getEvents that exist
     * when onNext is called.
     */
    public final io.reactivex.subjects.PublishSubject<Object> eventRelay = io.reactivex.subjects.PublishSubject.create();
    /**
     * Created on the first getValue, which happens in render or onDestroyView, using the
     * settings_logouting text.
     */
    public final Lazy progressDialog = FlowUtils.lazy(() -> LifecycleScopes.createProgressDialog(R.string.settings_logouting, this));
    public Router presenter;

    public static final int DEFAULT_VALUE = 0;
    public LinkedHashMap viewCache = new LinkedHashMap();
    public int startX = -1;
    public int startY = -1;

    @Override
    public final void handleIntent(ViewIntent va) {
        if (!(va instanceof PersonalInfoUiEvent)) {
            throw new NullPointerException();
        }

        PersonalInfoUiEvent personalInfoUiEvent = (PersonalInfoUiEvent) va;
        // Only EditClick and EmailClick are handled; any other PersonalInfoUiEvent ends in
        // NoWhenBranchMatchedException.
        if (!Intrinsics.areEqual(personalInfoUiEvent, PersonalInfoUiEvent.EditClick.INSTANCE)) {
            if (!Intrinsics.areEqual(personalInfoUiEvent, PersonalInfoUiEvent.EmailClick.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(RegionConfigHolder.getRegionConfig().url));
            // Start the activity only if some app can handle the link.
            if (requireContext().getPackageManager().resolveActivity(intent, 0) != null) {
                startActivity(intent);
            }
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.findViewCached(R.id.coordinator);
            // Whether or not the link was opened, a runnable built around this fragment is posted
            // to the coordinator view to run about one second later.
            coordinatorLayout.postDelayed(new l_2(1, this), 1000L);
            return;
        } else {
            int startX = this.startX;
            int startY = this.startY;
            // The start point goes to the dialog as arguments. Target request code 1 is what
            // onActivityResult matches to recognise the reply.
            Bundle bundle = new Bundle();
            bundle.putInt("startX", startX);
            bundle.putInt("startY", startY);
            ConfirmChangeDialogFragment dialog = new ConfirmChangeDialogFragment();
            dialog.setArguments(bundle);
            dialog.setTargetFragment(this, 1);
            dialog.show(this.getParentFragmentManager(), null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getView already returns the new view during onViewCreated, so findViewCached can resolve
        // the toolbar and edit button here.
        Toolbar toolbar = (Toolbar) this.findViewCached(R.id.toolbar);
        toolbar.setTitle(R.string.title_fragment_personal_info);
        this.findViewCached(R.id.edit_Button).setOnTouchListener(new TouchPositionListener(1, this));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final Observable getIntents() {
        Button editButton = (Button) this.findViewCached(R.id.edit_Button);
        // Each click on the edit button becomes one intent item through ResultMapper(9).
        return RxView.clicks(editButton).map(new ResultMapper(9));
    }

    @Override
    public final Observable getEvents() {
        return this.eventRelay;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or a result without data is ignored. Only request 1 with
        // KEY_CONFIRMED true, as ConfirmAction sends it, emits an event.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1 && data.getBooleanExtra("KEY_CONFIRMED", false)) {
            eventRelay.onNext(new Object());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        CacheStore diManager = FilialMapper.diManager;
        // The router is taken from the DI cache and stored before the base onCreate runs.
        this.presenter = diManager.primaryCache.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // Without a container this returns null, so getView stays null and findViewCached returns
        // null for every id.
        if (container != null) {
            return com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_settings_personal_info, false);
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Forces the progress dialog into existence if render never ran, and passes false where
        // render passes isLogouting.
        FilialMapper.showDialog((androidx.appcompat.app.AlertDialog) this.progressDialog.getValue(), false, requireContext());
        super.onDestroyView();
        // Clearing after super drops views of the destroyed hierarchy, so a recreated view is
        // looked up afresh.
        this.clearViewCache();
    }

    public final View findViewCached(int i) {
        // The cache is keyed by view id. The first findViewCached(R.id.toolbar) calls findViewById
        // and stores the view, and later calls return it from the map. A missing id is not cached,
        // so it is searched again on the next call.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(i);
        if (view == null) {
            View root = this.getView();
            if (root == null || (view = root.findViewById(i)) == null) {
                return null;
            }
            cache.put(i, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final Observable getStates() {
        // Emits a single item and completes, so each subscription to this stream yields exactly
        // one trigger.
        return Observable.just(new Object());
    }

    @Override
    public final MviPresenter createPresenter() {
        CacheStore diManager = FilialMapper.diManager;
        // Builds WhereToRegisterViewModel from the personal-info component's app component. i_2
        // receives the user repository and sync provider, and the UI scheduler is passed
        // alongside.
        AppComponent.PersonalInfoComponent component = diManager.personalInfoComponent;
        AppComponent appComponent = component.appComponent;
        return new WhereToRegisterViewModel(
                new androidx.appcompat.widget.i_2(appComponent.userRepoProvider.get(), appComponent.syncProvider.get()),
                appComponent.uiSchedulerProvider.get());
    }

    @Override
    public final void render(PersonalInfoViewState state) {
        PersonalInfoViewState vs = (PersonalInfoViewState) state;
        super.render(vs);

        ((TextInputEditText) this.findViewCached(R.id.fio_EditText)).setText(vs.fio);
        TextInputEditText textInputEditText = (TextInputEditText) findViewCached(R.id.phone_EditText);
        String userPhone = vs.phone;
        // A null phone clears the field; otherwise the number goes through
        // FilialMapper.requestString before it is shown.
        textInputEditText.setText(userPhone != null ? FilialMapper.requestString(userPhone) : null);
        String email = vs.email;
        // A null or whitespace-only email, such as "  ", shows the not-set placeholder in the
        // accent color. Any other value is shown in the theme's colorOnSurface.
        if (email != null && !StringsKt.isBlank(email)) {
            int resolveColor = FlowUtils.getAttrColor(requireContext(), R.attr.colorOnSurface);
            TextInputEditText email_EditText = ((TextInputEditText) this.findViewCached(R.id.email_EditText));
            email_EditText.setTextColor(resolveColor);
            ((TextInputEditText) this.findViewCached(R.id.email_EditText)).setText(vs.email);
        } else {
            int accentColor = com.ashokvarma.bottomnavigation.a_2.p(getResources(), R.color.colorAccent);
            TextInputEditText textInputEditText2 = (TextInputEditText) this.findViewCached(R.id.email_EditText);
            textInputEditText2.setTextColor(accentColor);
            ((TextInputEditText) this.findViewCached(R.id.email_EditText)).setText(R.string.settings_personal_email_is_not_set);
        }
        // The progress dialog follows isLogouting on every render.
        FilialMapper.showDialog((androidx.appcompat.app.AlertDialog) this.progressDialog.getValue(), vs.isLogouting, requireContext());
    }
}
