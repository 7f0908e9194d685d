/*
 * Shows one filial's details screen in an MVI setup. createPresenter builds a
 * FilialDetailsViewModel for filialSlug, intents() turns taps on the toggle row into intents, and
 * render draws each FilialDetailsViewState passed to it. render compares the new state with
 * previousState section by section (filial info, distance, daily load, week history, auth buttons)
 * and touches a section's views only on the first render or when that part differs; the toggle row
 * is redrawn on every call. Views are looked up through an id-keyed cache that onDestroyView
 * empties. FilialError intents become toasts, and all other intents go to the base class.
 */
package app.filial;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import util.FlowUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import view.clicks.ViewClickObservable;
import app.config.RegionConfigHolder;
import filial2.FilialAdditionalFactory;
import ui.weekhistory.WeekHistoryFragment;
import o3.FilialDetailsInteractor;
import mvi.BaseFragment;
import app.loadrefresh.RefreshController;
import pf.Router;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import kotlin.Unit;
import norbeza.NorbeZaResultMapper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FilialDetailsFragment extends BaseFragment<FilialDetailsViewState> implements FilialDetailsView {

    /**
     * Router pulled from primaryCache in onCreate, before the base onCreate runs.
     */
    public Router presenter;

    public static final int INITIAL_POSITION = 0;
    public static final int STATE_ID = 0;

    /**
     * Slug of the filial to show. It must be set before createPresenter runs, or that method
     * throws UninitializedPropertyAccessException naming filialSlug.
     */
    public String filialSlug;
    /**
     * Maps a view id (boxed Integer) to the View found in the current root view.
     * _$_findCachedViewById fills it and onDestroyView empties it, so lookups never carry over
     * into a new view hierarchy.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FilialMapper.diManager is a static DI holder. If it is still null, this throws
        // UninitializedPropertyAccessException, so it must be set before this fragment's onCreate.
        CacheStore store = FilialMapper.diManager;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // The presenter field is assigned before super.onCreate, so it is already set during
        // anything the base onCreate does.
        presenter = store.primaryCache.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final RefreshController getLoadPanel() {
        // The load/refresh panel is the LoadPanelImpl from the layout. The lookup returns null
        // when there is no root view, and the null check then throws, so this is valid only while
        // the view exists.
        LoadPanelImpl panel = (LoadPanelImpl) _$_findCachedViewById(com.sc.mfckomi.R.id.filialDetails_LRPanelImpl);
        Intrinsics.checkNotNullExpressionValue(panel, "filialDetails_LRPanelImpl");
        return panel;
    }

    /**
     * FilialError intents are handled here by showing a toast; every other intent goes to the base
     * class unchanged.
     */
    @Override
    public final void handleIntent(mvi.ViewIntent action) {
        Toast toast;
        Intrinsics.checkNotNullParameter(action, "va");
        if (!(action instanceof FilialError)) {
            super.handleIntent(action);
        } else {
            FilialError filialError = (FilialError) action;
            // Only ToggleMyFilialError is handled. Its isAdding flag picks between the adding and
            // the removing error text, and the duration 0 is Toast.LENGTH_SHORT.
            if (filialError instanceof FilialError.ToggleMyFilialError) {
                if (((FilialError.ToggleMyFilialError) filialError).isAdding) {
                    toast = Toast.makeText(requireContext(), com.sc.mfckomi.R.string.filial_details_error_adding_filial, 0);
                } else {
                    toast = Toast.makeText(requireContext(), com.sc.mfckomi.R.string.filial_details_error_removing_filial, 0);
                }
                toast.show();
                Unit unit = Unit.INSTANCE;
            } else {
                // Any other FilialError subtype lands here and throws, so a new subtype needs its
                // own branch above.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View view = inflater.inflate(com.sc.mfckomi.R.layout.fragment_filial_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026etails, container, false)");
        return view;
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The views here come from _$_findCachedViewById, which needs getView(). That is non-null
        // once onCreateView has returned, which is the case in onViewCreated.
        android.view.View view1 = _$_findCachedViewById(com.sc.mfckomi.R.id.toolbar);

        ((Toolbar) view1).setTitle(com.sc.mfckomi.R.string.title_fragment_filial_details);

        android.view.View view2 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadWithDivider);

        LinearLayout container = (LinearLayout) view2;

        Intrinsics.checkNotNullExpressionValue(container, "dailyLoadWithDivider");

        android.view.View view3 = container;

        // Both divider rows are first given the region's isDaily flag. render later calls the same
        // a_2.F on dailyLoadWithDivider with whether the filial has a load history.
        // additionalInfo_ButtonWithDivider gets nothing else from render.
        boolean showLoading = RegionConfigHolder.getRegionConfig().isDaily();
        com.ashokvarma.bottomnavigation.a_2.F(view3, showLoading);
        android.view.View view4 = _$_findCachedViewById(com.sc.mfckomi.R.id.additionalInfo_ButtonWithDivider);

        LinearLayout container1 = (LinearLayout) view4;

        Intrinsics.checkNotNullExpressionValue(container1, "additionalInfo_ButtonWithDivider");

        android.view.View view5 = container1;

        boolean showFav = RegionConfigHolder.getRegionConfig().isDaily();
        com.ashokvarma.bottomnavigation.a_2.F(view5, showFav);

        // Three click listeners are attached, each built from an int code and this fragment.
        // auth_Button uses auth.esia.ClickDispatcher, while register_Button uses the
        // ClickDispatcher from this package.
        android.view.View view6 = _$_findCachedViewById(com.sc.mfckomi.R.id.auth_Button);

        ((com.google.android.material.button.MaterialButton)view6).setOnClickListener(new auth.esia.ClickDispatcher(1, this));

        android.view.View view7 = _$_findCachedViewById(com.sc.mfckomi.R.id.additionalInfo_Button);

        ((TextView)view7).setOnClickListener(new app.article.ArticleRetryClickListener(3, this));

        android.view.View view8 = _$_findCachedViewById(com.sc.mfckomi.R.id.register_Button);

        ((com.google.android.material.button.MaterialButton)view8).setOnClickListener(new ClickDispatcher(0, this));

        android.view.View view9 = _$_findCachedViewById(com.sc.mfckomi.R.id.buttonsAuthed_LinearLayout);

        LinearLayout layout = (LinearLayout) view9;

        // getLayoutTransition returns null unless the layout declares one, so
        // buttonsAuthed_LinearLayout must have it. CHANGING animations are off by default in
        // LayoutTransition; enabling them animates children that move or resize when the layout
        // changes.
        LayoutTransition t = layout.getLayoutTransition();

        t.enableTransitionType(LayoutTransition.CHANGING);
        // The base onViewCreated runs last, after the toolbar, listeners and transition are in
        // place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // The base class runs first. Then the view cache is emptied, so the next onCreateView
        // starts with fresh lookups instead of views from the destroyed hierarchy.
        super.onDestroyView();
        clearViews();
    }

    @Override
    public final MviPresenter createPresenter() {
        // Same static DI holder as in onCreate; its secondaryCache supplies the repositories for
        // the view model.
        CacheStore store = FilialMapper.diManager;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.UnusedModuleA cache = store.secondaryCache;
        // The slug read here is fixed into the view model, so reassigning filialSlug afterwards
        // does not reach an existing presenter.
        String slug = filialSlug;
        String str;
        if (slug != null) {
            str = slug;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("filialSlug");
            throw null;
        }
        // The interactor is built from the zenlavia repository, the norbeZa repository and the
        // location provider. The view model also gets the location repository directly.
        FilialDetailsInteractor interactor = new FilialDetailsInteractor(
                cache.appComponent.zenlaviaRepoProvider.get(),
                cache.appComponent.norbeZaRepoProvider.get(),
                cache.appComponent.locationProvider.get());
        // Each call builds a new interactor and view model pair.
        FilialDetailsViewModel vm = new FilialDetailsViewModel(str, interactor, cache.appComponent.locationRepoProvider.get());
        return vm;
    }

    /**
     * Emits one intent per click on the toggle row, mapped by NorbeZaResultMapper.
     */
    @Override
    public final Observable intents() {
        // toggleMyFilial_Button must exist in the current view; otherwise the null check throws,
        // so intents() only works while the view hierarchy exists.
        android.view.View view1 = _$_findCachedViewById(com.sc.mfckomi.R.id.toggleMyFilial_Button);

        LinearLayout layout = (LinearLayout) view1;

        Intrinsics.checkNotNullExpressionValue(layout, "toggleMyFilial_Button");

        ViewClickObservable click = new ViewClickObservable(layout);
        NorbeZaResultMapper mapper = new NorbeZaResultMapper(3);
        return click.map(mapper);
    }

    @Override
    public final void render(FilialDetailsViewState vs) {
        FilialDetails.Details det;
        Intrinsics.checkNotNullParameter(vs, "vs");
        // Each section below treats a null previousState as the first render and draws
        // unconditionally. vs itself is read only by the toggle section at the end; the other
        // sections read getCurrentViewState().
        super.render(vs);

        Object oldState = previousState;

        // The filial section depends on filialDetails.getFilial(); a missing filialDetails counts
        // as no filial.
        FilialDetails ref0 = ((FilialDetailsViewState) getCurrentViewState()).filialDetails;

        Filial currentFil;
        if(ref0 != null) {
            currentFil = ref0.getFilial();
        } else {
            currentFil = null;
        }

        boolean visible;

        // First render: fill every filial field if a filial is present. With no filial, the fields
        // are left as they are.
        if(oldState == null) {
            if(currentFil != null) {

                android.view.View view7 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadWithDivider);

                LinearLayout container = (LinearLayout) view7;

                Intrinsics.checkNotNullExpressionValue(container, "dailyLoadWithDivider");

                android.view.View view8 = container;

                // hasHistory is true only for a non-null, non-empty load history; for example, an
                // empty list gives false.
                boolean hasHistory = true;
                Collection ext = currentFil.getLoad_history();
                if(ext != null && !ext.isEmpty()) {
                } else {
                    hasHistory = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view8, hasHistory);

                android.view.View view9 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialTitle_TextView);

                TextView title = (TextView) view9;

                String str = currentFil.getTitle();
                title.setText(str);

                android.view.View view10 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialAddress_TextView);

                TextView tv = (TextView) view10;

                Intrinsics.checkNotNullExpressionValue(tv, "filialAddress_TextView");

                // The address row's flag is whether an address exists. The text is set afterwards
                // even when the address is null.
                visible = currentFil.getAddress() != null;
                com.ashokvarma.bottomnavigation.a_2.F(tv, visible);

                android.view.View view11 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialAddress_TextView);

                TextView address = (TextView) view11;

                String str1 = currentFil.getAddress();
                address.setText(str1);
                List<String> phones = currentFil.getPhones();

                // Phones are joined through FlowUtils.joinOrNull with NewlineConcatenator. The
                // phone row's flag is whether the join returned a non-null string, and that same
                // string becomes the text.
                NewlineConcatenator concat = NewlineConcatenator.INSTANCE;
                String str2 = (String) FlowUtils.joinOrNull(phones, concat);

                android.view.View view12 = _$_findCachedViewById(com.sc.mfckomi.R.id.phone_LinearLayout);

                LinearLayout container1 = (LinearLayout) view12;

                Intrinsics.checkNotNullExpressionValue(container1, "phone_LinearLayout");

                android.view.View view13 = container1;
                com.ashokvarma.bottomnavigation.a_2.F(view13, str2 != null);

                android.view.View view14 = _$_findCachedViewById(com.sc.mfckomi.R.id.phone_TextView);

                TextView textView = (TextView) view14;

                textView.setText(str2);
                Unit unit = Unit.INSTANCE;
                List<String> emails = currentFil.getEmails();

                // Emails use the same join and the same null rule as phones.
                String str3 = (String) FlowUtils.joinOrNull(emails, concat);

                android.view.View view15 = _$_findCachedViewById(com.sc.mfckomi.R.id.email_LinearLayout);

                LinearLayout emails1 = (LinearLayout) view15;

                Intrinsics.checkNotNullExpressionValue(emails1, "email_LinearLayout");

                android.view.View view16 = emails1;

                boolean hasEmail;
                hasEmail = str3 != null;
                com.ashokvarma.bottomnavigation.a_2.F(view16, hasEmail);

                android.view.View view17 = _$_findCachedViewById(com.sc.mfckomi.R.id.email_TextView);

                TextView textView1 = (TextView) view17;

                textView1.setText(str3);
                // workSchedule_LinearLayout and workSchedule_TextView are set here from
                // getWorkSchedule and then again below from getWorkScheduleJson. After this block,
                // both hold the values derived from getWorkScheduleJson.
                String str4 = currentFil.getWorkSchedule();

                android.view.View view18 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_LinearLayout);

                LinearLayout container2 = (LinearLayout) view18;

                Intrinsics.checkNotNullExpressionValue(container2, "workSchedule_LinearLayout");

                android.view.View view19 = container2;

                boolean hasSchedule = true;
                hasSchedule = str4 != null;
                com.ashokvarma.bottomnavigation.a_2.F(view19, hasSchedule);

                android.view.View view20 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_TextView);

                TextView textView2 = (TextView) view20;

                textView2.setText(str4);
                String str5 = currentFil.getWorkScheduleJson();

                android.view.View view21 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_LinearLayout);

                LinearLayout workScheduleLayout = (LinearLayout) view21;

                Intrinsics.checkNotNullExpressionValue(workScheduleLayout, "workSchedule_LinearLayout");

                android.view.View view22 = workScheduleLayout;

                hasSchedule = str5 != null;
                com.ashokvarma.bottomnavigation.a_2.F(view22, hasSchedule);

                android.view.View view23 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_TextView);

                TextView _workScheduleJson = (TextView) view23;

                _workScheduleJson.setText(str5);
                // The director row's flag is whether a director is set. The windows count is shown
                // as its decimal string, for example 4 becomes "4".
                String str6 = currentFil.getDirector();

                android.view.View view24 = _$_findCachedViewById(com.sc.mfckomi.R.id.director_LinearLayout);

                LinearLayout container3 = (LinearLayout) view24;

                Intrinsics.checkNotNullExpressionValue(container3, "director_LinearLayout");

                android.view.View view25 = container3;

                if(str6 != null) {
                    visible = true;
                } else {
                    visible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view25, visible);
                android.view.View view26 = _$_findCachedViewById(com.sc.mfckomi.R.id.director_TextView);

                TextView textView3 = (TextView) view26;

                textView3.setText(str6);

                android.view.View view27 = _$_findCachedViewById(com.sc.mfckomi.R.id.windowsCount_TextView);

                TextView textView4 = (TextView) view27;

                String count = String.valueOf(currentFil.getWindowsCount());
                textView4.setText(count);
            }
        } else {
            // Later renders compare Filial objects by reference. Fields are rewritten only when
            // the filial object differs from the previous state's and the new one is non-null, so
            // a state that drops its filial leaves the old values on screen.
            FilialDetails low = ((FilialDetailsViewState) oldState).filialDetails;

            Filial fil = null;
            if(low != null) {
                fil = low.getFilial();
            }
            if(currentFil != fil && currentFil != null) {

                // The same field-by-field fill as the first-render branch, including the double
                // update of the work schedule row.
                android.view.View view31 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadWithDivider);

                LinearLayout dailyLoadWithDivider = (LinearLayout) view31;

                Intrinsics.checkNotNullExpressionValue(dailyLoadWithDivider, "dailyLoadWithDivider");

                android.view.View view32 = dailyLoadWithDivider;

                boolean hasHistory = true;
                Collection ext1 = currentFil.getLoad_history();
                if(ext1 != null && !ext1.isEmpty()) {
                } else {
                    hasHistory = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view32, hasHistory);

                android.view.View view33 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialTitle_TextView);

                TextView filialTitle_TextView = (TextView) view33;

                String str7 = currentFil.getTitle();
                filialTitle_TextView.setText(str7);

                android.view.View view34 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialAddress_TextView);

                TextView filialAddress_TextView = (TextView) view34;

                Intrinsics.checkNotNullExpressionValue(filialAddress_TextView, "filialAddress_TextView");

                android.view.View view35 = filialAddress_TextView;

                boolean addressVisible = true;
                String str8 = currentFil.getAddress();
                if(str8 == null) {
                    addressVisible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view35, addressVisible);

                android.view.View view36 = _$_findCachedViewById(com.sc.mfckomi.R.id.filialAddress_TextView);

                TextView filialAddress_TextView1 = (TextView) view36;

                String str9 = currentFil.getAddress();
                filialAddress_TextView1.setText(str9);
                List<String> phones = currentFil.getPhones();

                NewlineConcatenator concat = NewlineConcatenator.INSTANCE;
                String str10 = (String) FlowUtils.joinOrNull(phones, concat);

                android.view.View view37 = _$_findCachedViewById(com.sc.mfckomi.R.id.phone_LinearLayout);

                LinearLayout layout = (LinearLayout) view37;

                Intrinsics.checkNotNullExpressionValue(layout, "phone_LinearLayout");

                android.view.View phone_LinearLayout1 = layout;

                boolean hasPhone = true;
                if(str10 == null) {
                    hasPhone = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(phone_LinearLayout1, hasPhone);

                android.view.View view38 = _$_findCachedViewById(com.sc.mfckomi.R.id.phone_TextView);

                TextView phone_TextView1 = (TextView) view38;

                phone_TextView1.setText(str10);
                Unit unit = Unit.INSTANCE;
                List<String> emails = currentFil.getEmails();

                String str11 = (String) FlowUtils.joinOrNull(emails, concat);

                android.view.View view39 = _$_findCachedViewById(com.sc.mfckomi.R.id.email_LinearLayout);

                LinearLayout emails1 = (LinearLayout) view39;

                Intrinsics.checkNotNullExpressionValue(emails1, "email_LinearLayout");

                android.view.View visiblilty1 = emails1;

                boolean visibleEmail = true;
                String visibleEmail1 = str11;
                if(visibleEmail1 == null) {
                    visibleEmail = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(visiblilty1, visibleEmail);
                android.view.View view40a = _$_findCachedViewById(com.sc.mfckomi.R.id.email_TextView);

                TextView textView5 = (TextView) view40a;

                textView5.setText(str11);
                String str12 = currentFil.getWorkSchedule();

                android.view.View view41 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_LinearLayout);

                LinearLayout workSchedule_LinearLayout1 = (LinearLayout) view41;

                Intrinsics.checkNotNullExpressionValue(workSchedule_LinearLayout1, "workSchedule_LinearLayout");

                android.view.View view42 = workSchedule_LinearLayout1;

                boolean workScheduleVisible = true;
                String workScheduleVisible1 = str12;
                if(workScheduleVisible1 == null) {
                    workScheduleVisible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view42, workScheduleVisible);

                android.view.View view43 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_TextView);

                TextView workSchedule_TextView1 = (TextView) view43;

                workSchedule_TextView1.setText(str12);
                String str13 = currentFil.getWorkScheduleJson();

                android.view.View view44 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_LinearLayout);

                LinearLayout changingV = (LinearLayout) view44;

                Intrinsics.checkNotNullExpressionValue(changingV, "workSchedule_LinearLayout");

                android.view.View visiblilty2 = changingV;

                boolean changingVisible = true;
                String visiblilty = str13;
                if(visiblilty == null) {
                    changingVisible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(visiblilty2, changingVisible);

                android.view.View view45 = _$_findCachedViewById(com.sc.mfckomi.R.id.workSchedule_TextView);

                TextView workSchedule_TextView2 = (TextView) view45;

                workSchedule_TextView2.setText(str13);
                String str14 = currentFil.getDirector();

                android.view.View view46 = _$_findCachedViewById(com.sc.mfckomi.R.id.director_LinearLayout);

                LinearLayout manyField = (LinearLayout) view46;

                Intrinsics.checkNotNullExpressionValue(manyField, "director_LinearLayout");

                android.view.View view1 = manyField;

                boolean manyFieldVisible = true;
                String manyFieldVisible1 = str14;
                if(manyFieldVisible1 == null) {
                    manyFieldVisible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(view1, manyFieldVisible);
                android.view.View view2 = _$_findCachedViewById(com.sc.mfckomi.R.id.director_TextView);

                TextView director_TextView1 = (TextView) view2;

                director_TextView1.setText(str14);

                android.view.View view3 = _$_findCachedViewById(com.sc.mfckomi.R.id.windowsCount_TextView);

                TextView windowsCount_TextView1 = (TextView) view3;

                String string = String.valueOf(currentFil.getWindowsCount());
                windowsCount_TextView1.setText(string);
            }
        }

        Object oldState1 = previousState;
        Integer dist = ((FilialDetailsViewState) getCurrentViewState()).distanceMeters;
        // Distance section: runs on the first render, or later when the != check against the
        // previous distanceMeters holds, which compares the Integer references.
        if(oldState1 == null) {

            android.view.View view6 = _$_findCachedViewById(com.sc.mfckomi.R.id.distance_LinearLayout);

            LinearLayout distance_LinearLayout = (LinearLayout) view6;

            Intrinsics.checkNotNullExpressionValue(distance_LinearLayout, "distance_LinearLayout");

            boolean distanceVisible = true;
            Integer distance_LinearLayout1 = dist;

            if(distance_LinearLayout1 == null) {
                distanceVisible = false;
            }
            // The distance row's flag is whether a distance exists. With null, the text view keeps
            // its previous text.
            com.ashokvarma.bottomnavigation.a_2.F(distance_LinearLayout, distanceVisible);

            Integer dist1 = dist;
            if(dist1 != null) {

                android.view.View view4 = _$_findCachedViewById(com.sc.mfckomi.R.id.distance_TextView);

                TextView distance_TextView1 = (TextView) view4;

                // Metres become kilometres as a double for the format string; for example, 2350
                // becomes 2.35 passed to filial_details_distance.
                double km = (double)(dist1.intValue()) / 1000.0;

                String string = getString(com.sc.mfckomi.R.string.filial_details_distance, km);
                distance_TextView1.setText(string);
            }
        } else if(dist != ((FilialDetailsViewState) oldState1).distanceMeters) {

            // The same update as the first-render branch.
            android.view.View view5 = _$_findCachedViewById(com.sc.mfckomi.R.id.distance_LinearLayout);

            LinearLayout fetchedDistance = (LinearLayout) view5;

            Intrinsics.checkNotNullExpressionValue(fetchedDistance, "distance_LinearLayout");

            boolean distanceVisible = true;
            Integer distance_LinearLayout2 = dist;

            if(distance_LinearLayout2 == null) {
                distanceVisible = false;
            }
            com.ashokvarma.bottomnavigation.a_2.F(fetchedDistance, distanceVisible);

            Integer dist2 = dist;
            if(dist2 != null) {

                TextView distance_TextView2 = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.distance_TextView);
                double distance = (double)(dist2.intValue()) / 1000.0;
                String string1 = getString(com.sc.mfckomi.R.string.filial_details_distance, distance);
                distance_TextView2.setText(string1);
            }
        }

        Object oldState2 = previousState;

        FilialDetails inf = ((FilialDetailsViewState) getCurrentViewState()).filialDetails;

        if(inf != null) {
            det = inf.getDetails();
        } else {
            det = null;
        }

        // Daily load section, keyed on filialDetails.getDetails(). dailyLoadError_TextView gets
        // det == null and dailyLoadData_LinearLayout gets det != null, so exactly one of the two
        // flags is true.
        if(oldState2 == null) {

            android.view.View view13 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadError_TextView);

            TextView dailyLoadError_TextView = (TextView) view13;

            Intrinsics.checkNotNullExpressionValue(dailyLoadError_TextView, "dailyLoadError_TextView");

            android.view.View view14 = dailyLoadError_TextView;

            com.ashokvarma.bottomnavigation.a_2.F(view14, det == null);

            android.view.View view15 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadData_LinearLayout);

            LinearLayout load_history = (LinearLayout) view15;

            Intrinsics.checkNotNullExpressionValue(load_history, "dailyLoadData_LinearLayout");

            android.view.View view16 = load_history;

            boolean dailyLoadVisible = true;
            FilialDetails.Details details6 = det;
            if(details6 == null) {
                dailyLoadVisible = false;
            }
            com.ashokvarma.bottomnavigation.a_2.F(view16, dailyLoadVisible);

            if(det != null) {
                TextView fetchedWaiting = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.waitingQueue_TextView);

                TextView waitingQueue_TextView1 = fetchedWaiting;

                // A null count is shown as 0 rather than skipped; for example, a null countWaiting
                // renders the zero form of the waiting text.
                Integer waiting = det.getCountWaiting();

                int affected;
                if(waiting == null) {
                    affected = 0;
                } else {
                    affected = waiting;
                }

                // formatCountHtml builds the plural phrase and the format string for each count.
                // Waiting and serving use different format resources.
                Spanned spanned = formatCountHtml(((FilialDetailsFragment) this), com.sc.mfckomi.R.string.daily_load_waiting_queue_format, affected);
                waitingQueue_TextView1.setText(spanned);
                TextView activeQueue_TextView1 = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.activeQueue_TextView);

                TextView textView6 = activeQueue_TextView1;

                Integer serving = det.getCountServing();

                int affected1;
                if(serving == null) {
                    affected1 = 0;
                } else {
                    affected1 = serving;
                }

                Spanned spanned1 = formatCountHtml(((FilialDetailsFragment) this), com.sc.mfckomi.R.string.daily_load_active_queue_format, affected1);
                textView6.setText(spanned1);
            }
        } else {
            // Later renders redo this only when getDetails() returns a different object from the
            // previous state's. Unlike the filial section, a change to null is applied here too,
            // passing true for the error view.
            FilialDetails af3 = ((FilialDetailsViewState) oldState2).filialDetails;

            FilialDetails.Details f = null;
            if(af3 != null) {
                f = af3.getDetails();
            }
            if(det != f) {

                android.view.View view17 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadError_TextView);

                TextView fetchedActiveQueue = (TextView) view17;

                Intrinsics.checkNotNullExpressionValue(fetchedActiveQueue, "dailyLoadError_TextView");

                android.view.View view18 = fetchedActiveQueue;

                com.ashokvarma.bottomnavigation.a_2.F(view18, det == null);

                android.view.View view19 = _$_findCachedViewById(com.sc.mfckomi.R.id.dailyLoadData_LinearLayout);

                LinearLayout dailyLoadData_LinearLayout1 = (LinearLayout) view19;

                Intrinsics.checkNotNullExpressionValue(dailyLoadData_LinearLayout1, "dailyLoadData_LinearLayout");

                android.view.View dailyLoadDataView = dailyLoadData_LinearLayout1;

                boolean dailyLoadDataVisible = true;
                if(det == null) {
                    dailyLoadDataVisible = false;
                }
                com.ashokvarma.bottomnavigation.a_2.F(dailyLoadDataView, dailyLoadDataVisible);

                if(det != null) {
                    TextView waitingQueue_TextView2 = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.waitingQueue_TextView);

                    TextView fetchedWaiting1 = waitingQueue_TextView2;

                    Integer cntWaiting = det.getCountWaiting();

                    int affected3;
                    if(cntWaiting == null) {
                        affected3 = 0;
                    } else {
                        affected3 = cntWaiting;
                    }

                    Spanned waitingText = formatCountHtml(((FilialDetailsFragment) this), com.sc.mfckomi.R.string.daily_load_waiting_queue_format, affected3);
                    fetchedWaiting1.setText(waitingText);

                    TextView activeQueue_TextView2 = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.activeQueue_TextView);

                    TextView textView7 = activeQueue_TextView2;

                    Integer cntActive = det.getCountServing();

                    int affected4;
                    if(cntActive == null) {
                        affected4 = 0;
                    } else {
                        affected4 = cntActive;
                    }

                    Spanned activeText = formatCountHtml(((FilialDetailsFragment) this), com.sc.mfckomi.R.string.daily_load_active_queue_format, affected4);
                    textView7.setText(activeText);
                }
            }
        }

        Object oldState3 = previousState;
        // Week history section. The child fragment is managed only for a filial with a non-empty
        // load history; without one, whatever fragment is already in weekHistory_FrameLayout
        // stays.
        FilialDetails historyDetails = ((FilialDetailsViewState) getCurrentViewState()).filialDetails;

        Filial historyFil;
        if(historyDetails != null) {
            historyFil = historyDetails.getFilial();
        } else {
            historyFil = null;
        }

        // The week history fragment is only replaced when it shows another filial.
        weekHistory: {
            if(oldState3 == null) {
                boolean hasHistory = false;
                if(historyFil != null) {
                    Collection hasHistory1 = historyFil.getLoad_history();
                    if(hasHistory1 != null && !hasHistory1.isEmpty()) {
                        hasHistory = true;
                    }
                }
                if(hasHistory) {

                    String currentSlug = historyFil.getSlug();
                    // findFragmentById returns the fragment currently in weekHistory_FrameLayout,
                    // or null. areEqual means a null slug never matches the non-null uuid checked
                    // next.
                    Fragment frg = getChildFragmentManager().findFragmentById(com.sc.mfckomi.R.id.weekHistory_FrameLayout);
                    if(frg instanceof WeekHistoryFragment) {

                        String filUUID = ((WeekHistoryFragment) frg).filialUuid;
                        // A WeekHistoryFragment whose filialUuid was never set makes this throw
                        // UninitializedPropertyAccessException.
                        if(filUUID == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("filialUuid");
                            throw null;
                        }
                        if(Intrinsics.areEqual(filUUID, currentSlug)) {
                            break weekHistory;
                        }
                    }
                    FragmentManager manager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

                    // A null slug removes the current fragment, if there is one. Otherwise the
                    // container gets a new fragment from FilialAdditionalFactory for this slug,
                    // replacing a fragment of another type or another uuid.
                    if(currentSlug == null) {
                        if(frg != null) {
                            transaction.remove(frg);
                            Unit xRes = Unit.INSTANCE;
                        }
                    } else {
                        int id = com.sc.mfckomi.R.id.weekHistory_FrameLayout;
                        transaction.replace(id, FilialAdditionalFactory.newInstance(currentSlug));
                    }
                    // commitAllowingStateLoss does not throw when the fragment's state has already
                    // been saved; in that case the transaction can be lost if the state is
                    // restored later.
                    transaction.commitAllowingStateLoss();
                }
            } else {
                FilialDetails npe6 = ((FilialDetailsViewState) oldState3).filialDetails;
                Filial NPE3 = null;
                if(npe6 != null) {
                    NPE3 = npe6.getFilial();
                }
                // Later renders enter only when the Filial reference differs from the previous
                // state's; the body then repeats the first-render logic.
                if(historyFil != NPE3) {
                    boolean hasHistory = false;
                    if(historyFil != null) {
                        Collection visibleHistory6 = historyFil.getLoad_history();
                        if(visibleHistory6 != null && !visibleHistory6.isEmpty()) {
                            hasHistory = true;
                        }
                    }
                    if(hasHistory) {

                        String currentSlug = historyFil.getSlug();
                        Fragment frg = getChildFragmentManager().findFragmentById(com.sc.mfckomi.R.id.weekHistory_FrameLayout);
                        if(frg instanceof WeekHistoryFragment) {

                            String filUUID = ((WeekHistoryFragment) frg).filialUuid;
                            if(filUUID == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("filialUuid");
                                throw null;
                            }
                            if(Intrinsics.areEqual(filUUID, currentSlug)) {
                                break weekHistory;
                            }
                        }
                        FragmentManager z1 = getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction b21 = z1.beginTransaction();

                        if(currentSlug == null) {
                            if(frg != null) {
                                b21.remove(frg);
                                Unit deb = Unit.INSTANCE;
                            }
                        } else {
                            int id1 = com.sc.mfckomi.R.id.weekHistory_FrameLayout;
                            b21.replace(id1, FilialAdditionalFactory.newInstance(currentSlug));
                        }
                        b21.commitAllowingStateLoss();
                    }
                }
            }
        }

        Object old = previousState;
        // The auth section compares the boolean by value, so it runs only on the first render or
        // when isUserAuthed flips.
        boolean state = ((FilialDetailsViewState) getCurrentViewState()).isUserAuthed;

        if(old == null) {

            android.view.View view42 = _$_findCachedViewById(com.sc.mfckomi.R.id.additionalInfo_Button);
            TextView textView = (TextView) view42;
            Intrinsics.checkNotNullExpressionValue(textView, "additionalInfo_Button");
            // additionalInfo_Button and buttonsAuthed_LinearLayout get isUserAuthed, and
            // buttonsNotAuthed_LinearLayout gets its negation, so the two button groups always
            // receive opposite flags.
            com.ashokvarma.bottomnavigation.a_2.F(textView, state);

            android.view.View view43 = _$_findCachedViewById(com.sc.mfckomi.R.id.buttonsAuthed_LinearLayout);

            LinearLayout layout1 = (LinearLayout) view43;

            Intrinsics.checkNotNullExpressionValue(layout1, "buttonsAuthed_LinearLayout");
            com.ashokvarma.bottomnavigation.a_2.F(layout1, state);

            android.view.View view44 = _$_findCachedViewById(com.sc.mfckomi.R.id.buttonsNotAuthed_LinearLayout);

            LinearLayout buttonsNotAuthed_LinearLayout = (LinearLayout) view44;

            Intrinsics.checkNotNullExpressionValue(buttonsNotAuthed_LinearLayout, "buttonsNotAuthed_LinearLayout");
            com.ashokvarma.bottomnavigation.a_2.F(buttonsNotAuthed_LinearLayout, !state);
        } else if(state != ((FilialDetailsViewState) old).isUserAuthed) {
            // The same three calls as the first-render branch.
            android.view.View view45 = _$_findCachedViewById(com.sc.mfckomi.R.id.additionalInfo_Button);
            TextView _te = (TextView) view45;

            Intrinsics.checkNotNullExpressionValue(_te, "additionalInfo_Button");
            com.ashokvarma.bottomnavigation.a_2.F(_te, state);

            android.view.View view46 = _$_findCachedViewById(com.sc.mfckomi.R.id.buttonsAuthed_LinearLayout);

            LinearLayout layout2 = (LinearLayout) view46;

            Intrinsics.checkNotNullExpressionValue(layout2, "buttonsAuthed_LinearLayout");
            com.ashokvarma.bottomnavigation.a_2.F(layout2, state);

            android.view.View view47 = _$_findCachedViewById(com.sc.mfckomi.R.id.buttonsNotAuthed_LinearLayout);

            LinearLayout buttonsNotAuthed_LinearLayout1 = (LinearLayout) view47;

            Intrinsics.checkNotNullExpressionValue(buttonsNotAuthed_LinearLayout1, "buttonsNotAuthed_LinearLayout");
            com.ashokvarma.bottomnavigation.a_2.F(buttonsNotAuthed_LinearLayout1, !state);
        }

        int myFilial;

        // The toggle section runs on every render and reads vs directly. The label comes from
        // isMyFilial and isMyFilialToggling: for example, isMyFilial true with a toggle in
        // progress gives filial_details_removing_from_my_zenlavia, and false with none in progress
        // gives filial_details_add_to_my_zenlavia.
        if(vs.isMyFilial) {
            if(vs.isMyFilialToggling) {
                myFilial = com.sc.mfckomi.R.string.filial_details_removing_from_my_zenlavia;
            } else {
                myFilial = com.sc.mfckomi.R.string.filial_details_remove_from_my_zenlavia;
            }
        } else {
            if(vs.isMyFilialToggling) {
                myFilial = com.sc.mfckomi.R.string.filial_details_adding_to_my_zenlavia;
            } else {
                myFilial = com.sc.mfckomi.R.string.filial_details_add_to_my_zenlavia;
            }
        }

        TextView toggleMyFilial_TextView1 = (TextView) _$_findCachedViewById(com.sc.mfckomi.R.id.toggleMyFilial_TextView);

        toggleMyFilial_TextView1.setText(myFilial);

        android.view.View view48 = _$_findCachedViewById(com.sc.mfckomi.R.id.toggleMyFilial_ProgressBar);

        ProgressBar toggleProgressBar = (ProgressBar) view48;

        Intrinsics.checkNotNullExpressionValue(toggleProgressBar, "toggleMyFilial_ProgressBar");

        android.view.View view49 = toggleProgressBar;

        // The progress bar's flag is isMyFilialToggling itself.
        boolean _togVis = vs.isMyFilialToggling;

        com.ashokvarma.bottomnavigation.a_2.F(view49, _togVis);
        android.view.View view50 = _$_findCachedViewById(com.sc.mfckomi.R.id.toggleMyFilial_Button);

        LinearLayout toggleMyFilial_Button = (LinearLayout) view50;

        // While a toggle is in progress, the row is made non-clickable, so taps do not trigger its
        // click listener until a state clears the flag.
        boolean togClickable = true;
        if(vs.isMyFilialToggling)
        {
            togClickable = false;
        }
        ((LinearLayout)toggleMyFilial_Button).setClickable(togClickable);
    }

    /**
     * Only empties the id-to-view cache; the views themselves are not touched.
     */
    public final void clearViews() {
        viewCache.clear();
    }

    // Looks views up in the fragment's root view and caches them by id.
    public final android.view.View _$_findCachedViewById(int id) {
        // A cache hit returns at once, even for a view from an earlier hierarchy, which is why
        // onDestroyView clears the cache.
        LinkedHashMap cache = this.viewCache;
        android.view.View view = (android.view.View) cache.get(Integer.valueOf(id));
        if(view == null) {
            android.view.View rootView = this.getView();
            // With no root view (before onCreateView, or after the view was destroyed), this
            // returns null and caches nothing. A failed findViewById is not cached either, so the
            // lookup is tried again next time.
            if(rootView != null) {
                view = rootView.findViewById(id);
                if(view != null) {
                    cache.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Builds HTML text for a count. The count picks the plural form of R.plurals.man and is also
     * its format argument; that phrase is inserted into the resId string, and Html.fromHtml parses
     * the result. For example, input 3 gives the plural form for 3 formatted with 3, placed into
     * the waiting or active queue format.
     */
    public static final Spanned formatCountHtml(FilialDetailsFragment fragment, int resId, int input) {
        String str =  fragment.getResources().getQuantityString(com.sc.mfckomi.R.plurals.man, input, input);

        String c0 = fragment.getResources().getString(resId, str);

        // Parsing as HTML lets the format strings carry markup; the cast holds because fromHtml
        // returns a Spanned.
        Object htm = Html.fromHtml(c0);
        return (Spanned)htm;
    }
}
