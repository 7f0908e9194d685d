/*
 * A screen that lists filials with their average waiting and serving times, driven by an MVI
 * presenter built from the DI graph and the key state. render picks one child of a frame to show
 * (progress, error, no-data or list) and submits the rows to the adapter. Row clicks go to a
 * consumer that navigates through the router set in onCreate. Views are looked up through a cache
 * that is cleared when the view is destroyed.
 */
package whereToGo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.Injector;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import app.ui.click.NavigatorProvider;

import mvi.BaseFragment;
import mvi.ViewIntent;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialAvgTime;

import lifecycle.LifecycleScopes;

import interactor.WhereToGoInteractor;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import recycler.BaseAdapter;

import pf.Router;

import java.util.LinkedHashMap;
import java.util.List;

public final class WhereToGoFragment extends BaseFragment<WhereToGoViewState> implements WhereToGoIntents {
    public static final int ID = 0;

    /**
     * Must be set before the presenter is created, or createPresenter throws.
     */
    public WhereToGoState key;
    public Router router;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    public final FilialTimeAdapter adapter = new FilialTimeAdapter();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView whereToGoZenlavia_RecyclerView = (RecyclerView) findViewById(R.id.whereToGoZenlavia_RecyclerView);
        whereToGoZenlavia_RecyclerView.setAdapter(adapter);
        // With no item animator, submitting new rows swaps them without change animations.
        whereToGoZenlavia_RecyclerView.setItemAnimator(null);
        final Observable clicks = adapter.itemClicks;
        final WhereToGoConsumer consumer = new WhereToGoConsumer(0, this);
        final Disposable observer = clicks.subscribe(consumer);
        // The click subscription is registered with the base fragment's disposables instead of
        // being held here.
        addDisposable(observer);
        super.onViewCreated(view, bundle);
    }

    @Override
    public final MviPresenter createPresenter() {
        final CacheStore store = Injector.diManager;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
        }

        final AppComponent.UnusedModuleA module = store.secondaryCache;
        final WhereToGoState key = this.key;
        if (key == null) {
            Intrinsics.throwUninitializedPropertyAccessException("key");
        }

        // The interactor is built fresh for each presenter from the profile repository and session
        // store providers, and the schedulers come from the same component.
        return new WhereToGoPresenter(key, new WhereToGoInteractor(module.appComponent.profileRepositoryProvider.get(), module.appComponent.userSessionStoreProvider.get()), module.appComponent.schedulersProvider.get());
    }

    // Caches views looked up by id until the view is destroyed
    public final View findViewById(int id) {
        final LinkedHashMap map = this.viewCache;
        View result;
        // Keys are boxed ids. A cached view is returned at once, and a miss searches the current
        // root view.
        if ((result = map.containsKey(id) ? (View) map.get(id) : null) == null) {
            result = getView();

            if (result != null) {
                result = result.findViewById(id);
                if (result != null) {
                    map.put(id, result);
                    return result;
                }
            }
            // A missing root or id returns null and is not cached, so a later call searches again.
            result = null;
        }

        return result;
    }

    @Override
    public final Observable<Object> reloadIntent() {
        final Fragment parent = getParentFragment();
        final NavigatorProvider m = (parent instanceof NavigatorProvider) ? (NavigatorProvider) parent : null;
        Observable<Object> result;
        if (m != null) {
            // The parent's navigator stream serves as the reload intent when the parent provides
            // one.
            result = m.getNavigator();
            if (result != null) {
                return result;
            }
        }

        // Without one, never() keeps the intent open but silent instead of completing it.
        result = Observable.never();
        return result;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final CacheStore store = Injector.diManager;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
        }

        // The router is fetched before super.onCreate, so it is set before the base fragment's own
        // creation work.
        this.router = store.primaryCache.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void render(WhereToGoViewState o) {
        final WhereToGoViewState vs = (WhereToGoViewState) o;
        super.render(vs);
        final FrameLayout whereToGoZenlavia_FrameLayout = (FrameLayout) findViewById(R.id.whereToGoZenlavia_FrameLayout);

        // Precedence is loading, then error, then data. For example, loading=true with zenlavia
        // present still shows the progress bar. Null zenlavia give a null id, and an empty list
        // shows the no-data text.
        final Integer id = vs.loadingZenlavia ? Integer.valueOf(R.id.whereToGoZenlavia_ProgressBar)
                : vs.loadingZenlaviaError ? Integer.valueOf(R.id.whereToGoZenlaviaError_TextView)
                : vs.zenlavia == null ? null : vs.zenlavia.isEmpty() ? Integer.valueOf(R.id.whereToGoZenlaviaNoData_TextView)
                : Integer.valueOf(R.id.whereToGoZenlavia_RecyclerView);

        // showChild receives null when zenlavia is null and neither flag is set.
        LifecycleScopes.showChild(whereToGoZenlavia_FrameLayout, id);
        final List<FilialAvgTime> variable = vs.zenlavia;
        // Null zenlavia are submitted as an empty list, which clears the rows.
        adapter.submit(new BaseAdapter.Items<>(variable == null ? EmptyList.INSTANCE : variable, null));
    }

    @Override
    public final void handleIntent(ViewIntent va) {
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup p, Bundle bundle) {
        // Returns null when there is no container.
        return p != null ? com.ashokvarma.bottomnavigation.a_2.w(p, R.layout.fragment_where_to_go, false) : null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so cached views of the destroyed hierarchy are not
        // returned once a new view is created.
        clearViewCache();
    }
}
