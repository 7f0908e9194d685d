/*
 * Hosts one child screen in a container under a bottom navigation bar whose tabs come from
 * BottomMenuItem in enum order. On first creation the child is the screen named by the
 * "bottomMenuItem" argument. Tab taps then replace it, and onResume selects the tab whose screen
 * class matches the child's "SCREEN_KEY_KEY" argument. Back presses go to the child. The cabinet
 * tab carries a badge whose count is kept in the fragment's arguments through
 * BadgeCounterProperty, whose change callback redraws it. While a CabinetFragment child is
 * started, its current-page relay is observed.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.browser.BackPressHandler;
import app.browser.ToolbarHost;
import app.cabinet.CabinetFragment;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.flow.BadgeCounterProperty;
import app.registration2.ClickConsumer;

import io.reactivex.disposables.Disposable;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfckomi.R;
import com.sc.mfclocal.navigation.MfcScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;




import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.LinkedHashMap;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

public final class BottomNavigationFragment extends Fragment implements BackPressHandler {
    /**
     * Holds the single "cabinetBadgeCounter" property reference at index 0; updateBadge passes it
     * to the null checks before reading the count.
     */
    public static final KProperty<Object>[] delegates;
    /**
     * Maps view ids to views found under the root view; it is cleared in onDestroyView so views
     * from a destroyed hierarchy are not handed out again.
     */
    public LinkedHashMap viewCache;
    /**
     * Set only in onViewCreated for the cabinet tab and null while no view exists, in which case
     * updateBadge does nothing.
     */
    public TextBadgeItem cabinetBadge;
    public BottomMenuItem bottomMenuItem;
    public final BadgeCounterProperty badgeCounter;

    public BottomNavigationFragment() {
        this.viewCache = new LinkedHashMap();
        // The supplier hands the counter the fragment's arguments, so the count survives with
        // them; requireArguments throws if none were set.
        this.badgeCounter = new BadgeCounterProperty(new Function0() {
            @Override
            public final Object invoke() {
                return requireArguments();
            }
        }, new Function1() {
            // The new value is ignored; updateBadge re-reads the stored count itself.
            @Override
            public final Object invoke(Object value) {
                ((Number) value).intValue();
                BottomNavigationFragment fragment = BottomNavigationFragment.this;
                KProperty<Object>[] delegates = BottomNavigationFragment.delegates;
                fragment.updateBadge();
                return Unit.INSTANCE;
            }
        });
    }

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(BottomNavigationFragment.class, "cabinetBadgeCounter", "getCabinetBadgeCounter()I", 0);

        properties[0] = reference;
        delegates = properties;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the badge first means later counter changes no longer touch a bar item from the
        // discarded view.
        this.cabinetBadge = null;
        this.updateBadge();
        super.onDestroyView();
        // Cleared after super so the next view hierarchy is looked up fresh by findCachedView.
        this.viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with attachToRoot false because the fragment manager attaches the view; with no
        // container it returns null, so there is no view to set up.
        return group != null ? LayoutInflater.from(group.getContext())
                .inflate(R.layout.fragment_start_auth, group, false) : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Items are added in enum order, so a bar position equals the constant's index in
        // values().
        for (BottomMenuItem item : BottomMenuItem.values()) {
            BottomNavigationBar navigationBar = (BottomNavigationBar) findCachedView(R.id.bottom_navigation);
            BottomNavigationItem navigationItem = new BottomNavigationItem(item.iconRes, item.titleRes);
            // Only the CabinetNew screen gets a badge; it starts hidden with "0", then updateBadge
            // shows it if the stored count is positive, e.g. a count of 3 shows "3".
            if (item.screen instanceof MfcScreen.CabinetNew) {
                TextBadgeItem badge = new TextBadgeItem();
                badge.setBackgroundColorResource(R.color.colorAccent);
                badge.hide(false);
                badge.setText("0");
                navigationItem.setBadgeItem(badge);
                this.cabinetBadge = badge;
                updateBadge();
            }
            navigationBar.addItem(navigationItem);
        }

        // Lays out the tabs of the bar according to its mode and the screen width
        BottomNavigationBar navigationBar = (BottomNavigationBar) findCachedView(R.id.bottom_navigation);
        navigationBar.initialise();

        ((BottomNavigationBar) findCachedView(R.id.bottom_navigation)).setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public final void onTabSelected(int position) {
                ((ToolbarHost) BottomNavigationFragment.this.requireActivity()).showProgress(true);

                FragmentManager fragmentManager = BottomNavigationFragment.this.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The position indexes values() directly, so position 1 opens SERVICES, replacing
                // whatever child is in the container.
                transaction.replace(R.id.startAuth_fragmentContainer, BottomMenuItem.values()[position].screen.getFragment());
                transaction.commit();
            }
        });
    }

    @Override
    public final boolean handleBackPress() {
        // Returns false when the container is empty or its child is not a BackPressHandler,
        // leaving the back press to the caller.
        Fragment curFragment = this.getChildFragmentManager().findFragmentById(R.id.startAuth_fragmentContainer);
        return curFragment instanceof BackPressHandler && ((BackPressHandler) curFragment).handleBackPress();
    }
@Override
public final void onResume() {
    super.onResume();
    Fragment curFragment = this.getChildFragmentManager().findFragmentById(R.id.startAuth_fragmentContainer);

    Bundle args;
    // Any missing link (no child, no arguments, no entry or a non-MfcScreen value) gives null and
    // leaves the bar unchanged.
    Serializable serializable = curFragment != null && (args = curFragment.getArguments()) != null ? args.getSerializable(
            "SCREEN_KEY_KEY") : null;
    MfcScreen mfcScreen = serializable instanceof MfcScreen ? (MfcScreen) serializable : null;

    if (mfcScreen != null) {
        BottomMenuItem[] items = BottomMenuItem.values();
        int index = -1;
        for (int i = 0; i < items.length; i++) {
            // Matches by screen class rather than by instance, taking the first constant whose
            // screen has the child's class, e.g. a Services child gives index 1; with no match
            // index stays -1.
            if (Intrinsics.areEqual(items[i].screen.getClass(), mfcScreen.getClass())) {
                index = i;
                break;
            }
        }
        ((BottomNavigationBar) findCachedView(R.id.bottom_navigation)).selectTab(index, false);
    }
}

@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The shared diManager must be set before this fragment is created; otherwise this throws.
    CacheStore cacheStore = FilialMapper.diManager;
    if (cacheStore == null) {

        Intrinsics.throwUninitializedPropertyAccessException("diManager");
        throw null;
    }
    cacheStore.primaryCache.getClass();
    // Skipped when restoring, because the child fragment manager brings back the previous child
    // itself.
    if (savedInstanceState == null) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The "bottomMenuItem" argument is required; if it is absent the null check below throws.
        this.bottomMenuItem = (BottomMenuItem) requireArguments().getSerializable("bottomMenuItem");
        BottomMenuItem bottomMenuItem = this.bottomMenuItem;

        if (bottomMenuItem == null) {


            Intrinsics.throwUninitializedPropertyAccessException("bottomMenuItem");
            throw null;
        }
        transaction.replace(R.id.startAuth_fragmentContainer, bottomMenuItem.screen.getFragment());
        transaction.commit();
    }
    // Passing false limits the callbacks to direct children of this manager.
    getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
        // Collects the subscriptions made while a cabinet child is started.
        public final CompositeDisposable disposables;

        {
            this.disposables = new CompositeDisposable();
        }

        @Override
        public final void onFragmentStarted(FragmentManager fm, Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            if (f instanceof CabinetFragment) {

                BehaviorSubject currentPageRelay = ((CabinetFragment) f).currentPageRelay;
                Observable observable = currentPageRelay.hide();
                // Each start of a cabinet child subscribes a ClickConsumer built with 3 and this
                // fragment to the child's relay, seen through hide() so only an Observable is
                // exposed.
                Disposable observer = observable.subscribe(new ClickConsumer(3, BottomNavigationFragment.this));

                g_2.k(observer, this.disposables);
            }
        }


        @Override
        public final void onFragmentStopped(FragmentManager fm, Fragment f) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f, "f");
            if (f instanceof CabinetFragment) {

                // clear disposes every collected subscription but leaves the container usable for
                // the next start.
                this.disposables.clear();
            }
        }
    }, false);
}

/**
 * Returns a cached view, or looks it up under the root view and caches it only when found; before
 * the view exists or for an absent id it returns null and caches nothing.
 */
public final View findCachedView(int i) {
    View view = (View) this.viewCache.get(Integer.valueOf(i));
    if (view == null) {

        View rootView = this.getView();
        if (rootView != null && (view = rootView.findViewById(i)) != null) {

            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    return view;
}

    /**
     * Reads the stored count and shows the badge only for a positive count, toggling visibility
     * only when it differs, then sets the text; e.g. count 0 while visible hides it with text "0",
     * count 5 while hidden shows "5".
     */
    public final void updateBadge() {
        TextBadgeItem cabinetBadge = this.cabinetBadge;
        if (cabinetBadge != null) {

            BadgeCounterProperty badgeCounter = this.badgeCounter;
            KProperty<Object>[] delegates = BottomNavigationFragment.delegates;
            KProperty<Object> property = delegates[0];
            Intrinsics.checkNotNullParameter(property, "property");

            int count = Integer.valueOf(((Bundle) badgeCounter.stored.getValue()).getInt(
                    badgeCounter.key, badgeCounter.defaultValue)).intValue();
            // Negative counts are treated like zero and keep the badge hidden.
            boolean hasCount = count > 0;


            boolean isCurrentlyShowing = !cabinetBadge.isHidden();

            if (hasCount != isCurrentlyShowing) {


                if (hasCount) {

                    cabinetBadge.show(false);
                } else {

                    cabinetBadge.hide(false);
                }
            }


            BadgeCounterProperty badgeCounter2 = this.badgeCounter;
            KProperty<Object> property2 = delegates[0];
            Intrinsics.checkNotNullParameter(property2, "property");

            // The count is read again for the text, which is set even when the badge stays hidden.
            int newCount = Integer.valueOf(((Bundle) badgeCounter2.stored.getValue()).getInt(
                    badgeCounter2.key, badgeCounter2.defaultValue)).intValue();
            String countText = String.valueOf(newCount);


            cabinetBadge.setText(countText);
        }
    }
}
