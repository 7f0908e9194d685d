/*
 * MVI screen that lists notifications. createPresenter builds a NotificationsViewModel from the
 * injected repository and UI scheduler provider. render maps each view state to one child of a
 * FrameLayout: a progress bar while the list is null, an empty-list text, or the RecyclerView
 * filled through the adapter. The toolbar and adapter are set up in onViewCreated before the base
 * class's onViewCreated, and cached child views are dropped in onDestroyView through
 * clearViewCache. handleIntent only checks its argument.
 */
package app.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import app.registration2.FreeTimeAdapterFactory;
import app.data.AppComponent;
import app.data.CacheStore;
import di.Injector;

import holders.ValueHolder;

import lifecycle.LifecycleScopes;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;

import mvi.BaseFragment;
import mvi.ViewIntent;

import recycler.BaseAdapter;

import state.AllItemsLoaded;

public final class NotificationsFragment extends BaseFragment {

    /**
     * Created once per fragment instance and attached again to each new RecyclerView.
     */
    public final FreeTimeAdapterFactory adapter = new FreeTimeAdapterFactory(2);

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_notifications);
        ((RecyclerView) findCachedView(R.id.notifications_RecyclerView)).setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final MviPresenter createPresenter() {
        CacheStore diManager = Injector.diManager;
        AppComponent presentersComponent = diManager.appComponent;
        // The repository is wrapped in a ValueHolder, and the view model reads it back from its
        // value field.
        return new NotificationsViewModel(new ValueHolder(presentersComponent.notificationRepositoryProvider.get()), presentersComponent.uiSchedulerProviderProvider.get());
    }

    @Override
    public final void render(Object vs) {
        NotificationsViewState nvs = (NotificationsViewState) vs;
        Intrinsics.checkNotNullParameter(nvs, "vs");
        super.render(nvs);
        FrameLayout layout = (FrameLayout) findCachedView(R.id.notifications_FrameLayout);
        List<Notification> notifications = nvs.notifications;
        int childId;
        // Example: null shows the progress bar, an empty list the empty text, and three items are
        // submitted with AllItemsLoaded(3) before the list is shown.
        if (notifications == null) {
            childId = R.id.notifications_ProgressBar;
        } else if (notifications.isEmpty()) {
            // The adapter is left as it was here, so earlier rows stay in it, hidden behind the
            // empty text.
            childId = R.id.emptyList_TextView;
        } else {
            adapter.submit(new BaseAdapter.Items<>(notifications, new AllItemsLoaded(notifications.size())));
            childId = R.id.notifications_RecyclerView;
        }
        // Switches the frame to the child chosen above.
        LifecycleScopes.showChild(layout, childId);
    }

    @Override
    public final void handleIntent(ViewIntent va) {
        Intrinsics.checkNotNullParameter(va, "va");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public LinkedHashMap viewCache = new LinkedHashMap();

    // Looks a child view up once and keeps it for later calls
    public final View findCachedView(int id) {
        // Keys are view ids; the cache is emptied by clearViewCache when the view is destroyed.
        View childView = (View) viewCache.get(id);
        if (childView == null) {
            View r1 = getView();
            // Without a view the lookup yields null and nothing is cached, so a later call looks
            // again.
            childView = (r1 == null) ? null : r1.findViewById(id);
            if (childView != null) {
                viewCache.put(id, childView);
            }
        }
        return childView;
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }
}
