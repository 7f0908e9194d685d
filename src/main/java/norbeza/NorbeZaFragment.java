/*
 * Shows the zenlavia list in a frame that switches between a progress bar, an error text, an empty
 * text and a RecyclerView. createPresenter wires NorbeZaViewModel to a ConsultingApiProvider that
 * holds the repositories. render picks the visible child and pushes the list to NorbeZaAdapter,
 * and intents come from the parent fragment's navigator. Views are found through a per-fragment
 * cache that is emptied when the view is destroyed.
 */
package norbeza;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cabinet.SwitchingCallback;
import app.collections.EmptyList;
import app.data.AppComponent;
import app.di.DiHolder;
import app.di.DiManager;
import app.list.BaseAdapter;
import app.mvi.BaseFragment;
import app.mvi.ViewAction;
import app.navigation.Router;
import app.ui.click.NavigatorProvider;
import app.view.LifecycleScopes;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.FilialDetails;
import rx.Observable;
import rx.observable.Never;
import rx.observers.Subscriber;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Screen listing the user's zenlavia. It serves as its own interactor and renders states built by
 * NorbeZaViewModel.
 */
public final class NorbeZaFragment extends BaseFragment<NorbeZaInteractor, NorbeZaViewState, ViewAction, NorbeZaViewModel> implements NorbeZaInteractor {
    public static final int DEFAULT_INDEX = 0;

    public Router router;
    public final NorbeZaAdapter adapter = new NorbeZaAdapter();
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final NorbeZaViewModel createPresenter() {
        DiManager diManager = DiHolder.diManager;
        AppComponent.ScreenComponent component = diManager.screenComponent;
        // Uses the repository constructor, so the provider's fields hold the repositories that
        // NorbeZaMapper and NorbeZaSelector cast to.
        return new NorbeZaViewModel(
                new ConsultingApiProvider(
                        component.appComponent.zenlaviaRepoProvider.get(),
                        component.appComponent.userSettingsRepoProvider.get(),
                        component.appComponent.esiaRepoProvider.get()),
                component.appComponent.schedulersProvider.get());
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        DiManager diManager = DiHolder.diManager;
        // The router is set before super.onCreate, so it is already present when the base class's
        // creation code runs.
        router = diManager.rootComponent.routerProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // With no container nothing is inflated, and the fragment has no view.
        return container != null
                ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_my_zenlavia, false)
                : null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        final RecyclerView recycler = (RecyclerView)findViewCached(R.id.norbeZa_RecyclerView);
        recycler.setAdapter(adapter);
        recycler.setItemAnimator(null);

        final Observable adapterPositionSource = adapter.itemStream;
        // Items from the adapter's itemStream go to SwitchingCallback(1, this), and the subscriber
        // is registered through addDisposable.
        final Subscriber consumer = new Subscriber<>(new SwitchingCallback(1, this));

        adapterPositionSource.subscribe(consumer);

        addDisposable(consumer);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void render(final NorbeZaViewState vs) {
        super.render(vs);

        final FrameLayout root = (FrameLayout)findViewCached(R.id.norbeZa_FrameLayout);

        // Loading comes first, then error, then data. With both flags false and an empty list the
        // no-data text shows, and with a null list no child is chosen.
        Integer showChild = vs.loadingZenlavia ? Integer.valueOf(R.id.norbeZa_ProgressBar) :
                vs.loadingZenlaviaError ? Integer.valueOf(R.id.norbeZa_TextView) :
                        vs.norbeZa != null ? Integer.valueOf(vs.norbeZa.isEmpty() ? R.id.norbeZaNoData_TextView : R.id.norbeZa_RecyclerView) : null;

        LifecycleScopes.showChild(root, showChild);

        List<FilialDetails> norbeZa = vs.norbeZa;
        // The adapter always gets a list, an empty one when the state has none, so old rows are
        // replaced.
        adapter.submit(new BaseAdapter.Update(norbeZa != null ? norbeZa : EmptyList.INSTANCE, null));
    }

    @Override
    public final void handleAction(final ViewAction va) {
    }

    @Override
    public final Observable<Object> getIntents() {
        Fragment parent = this.getParentFragment();
        // Intents come only from a parent that implements NavigatorProvider; otherwise Never is
        // returned, which emits nothing and never completes.
        NavigatorProvider navigatorProvider = parent instanceof NavigatorProvider ? (NavigatorProvider)parent : null;
        if (navigatorProvider != null) {
            Observable<Object> navigator = navigatorProvider.getNavigator();
            if (navigator != null) {
                return navigator;
            }
        }
        return Never.NEVER;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps findViewCached from returning views of a destroyed
        // hierarchy once the view is created again.
        clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root on a miss; a missing
     * root or id returns null and is not cached, so later calls try again.
     */
    public final View findViewCached(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View view = (View)cache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    cache.put(viewId, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }
}
