/*
 * Screen with more detail about a filial: a list of average times, a where-to-go section and an
 * optional where-to-register section. onCreate takes the router and remote config from the
 * dependency cache before super.onCreate. createPresenter builds a FilialAdditionalLoader for
 * filialSlug, and each emitted FilialAdditionalViewState reaches render. render compares the new
 * state with the previous one, so the list is resubmitted only when its reference changes and the
 * child fragments are added only when a filial id appears. Views are looked up through a cache
 * that onDestroyView clears.
 */
package filial2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;

import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import mvi.BaseFragment;
import app.loadrefresh.RefreshController;
import app.loadrefresh.StateProvider;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import app.registration2.FreeTimeAdapterFactory;
import app.registration2.WhereToRegisterFragment;
import app.registration2.RegistrationKey;
import app.remoteconfig.RemoteConfigWrapper;
import app.ui.click.ClickHandler2;

import com.jalnenex.andrlib.base.mvi.load_refresh.LoadPanelImpl;
import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.RemoteConfigLog;

import pf.Router;

import repository.RepositoryHolder;

import whereToGo.WhereToGoFragment;
import whereToGo.WhereToGoState;

public final class FilialAdditionalFragment extends BaseFragment implements app.loadrefresh.LRPresenterView {
    public static final int DEFAULT_VALUE;
    /**
     * Created with the fragment rather than with its view, so the same adapter is attached again
     * to each new recycler view in onViewCreated.
     */
    public final FreeTimeAdapterFactory avgTimesAdapter;
    public Router presenterFactory;
    public RemoteConfigWrapper remoteConfigWrapper;
    /**
     * Must not be read before onCreate has set remoteConfigWrapper, or the initializer throws an
     * uninitialized-property exception.
     */
    public final Lazy showWhereToRegister;
    /**
     * Must be set before createPresenter runs; otherwise createPresenter throws an
     * uninitialized-property exception.
     */
    public String filialSlug;
    /**
     * Maps view id to View for findCachedView; it is cleared in onDestroyView so views of a
     * destroyed layout are not handed out.
     */
    public LinkedHashMap viewCache;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilialAdditionalFragment() {
        super();
        this.avgTimesAdapter = new FreeTimeAdapterFactory(1);
        this.viewCache = new LinkedHashMap();
        // Reads the remote flag on first use, after remoteConfigWrapper has been injected
        final class ShowWhereToRegisterInitializer extends Lambda implements Function0 {
            ShowWhereToRegisterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                RemoteConfigWrapper remoteConfigWrapper = FilialAdditionalFragment.this.remoteConfigWrapper;
                if (remoteConfigWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remoteConfigWrapper");
                    throw null;
                }
                return remoteConfigWrapper.isShowWhereToRegisterWidget();
            }
        }
        this.showWhereToRegister = util.FlowUtils.lazy(new ShowWhereToRegisterInitializer());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are reached through findCachedView, which searches under getView, so they are only
        // available from here on, after onCreateView has returned the layout.
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar) this.findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_filial_additional);
        final String tag = RemoteConfigLog.TAG;
        // The first read of the flag runs the lazy initializer, so remoteConfigWrapper must
        // already have been set by onCreate.
        RemoteConfigLog.log("FilialAdditionalFragment showWhereToRegisterWidget=" + this.isShowWhereToRegister());
        LinearLayout view3 = (LinearLayout) this.findCachedView(R.id.whereToRegister_LinearLayout);
        Intrinsics.checkNotNullExpressionValue(view3, "whereToRegister_LinearLayout");
        com.ashokvarma.bottomnavigation.a_2.F(view3, this.isShowWhereToRegister());
        View view4 = this.findCachedView(R.id.avgTimes_RecyclerView);
        ((RecyclerView) view4).setAdapter(this.avgTimesAdapter);
        View view5 = this.findCachedView(R.id.avgTimes_RecyclerView);
        ((RecyclerView) view5).setItemAnimator(null);
        View view6 = this.findCachedView(R.id.whereToRegisterRegister_Button);
        ((Button) view6).setOnClickListener(new ClickHandler2(2, this));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final MviPresenter createPresenter() {
        // Presenter dependencies come from the secondary cache of the static DI manager; a missing
        // manager or an unset filialSlug throws before the loader is built.
        CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.UnusedModuleA secondaryCache = diManager.secondaryCache;
        final String filialSlug = this.filialSlug;
        if (filialSlug == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filialSlug");
            throw null;
        }
        return new FilialAdditionalLoader(filialSlug,
                new RepositoryHolder(secondaryCache.appComponent.uploadProvider.get()),
                secondaryCache.appComponent.uiSchedulerProvider.get());
    }

    /**
     * Returns the cached view for id, or else looks it up under getView and caches a hit. It
     * returns null when there is no view yet or the id is not found. Misses are not cached, so a
     * later call tries again.
     */
    public final View findCachedView(int id) {
        final LinkedHashMap cachedView = this.viewCache;
        View view = (View) cachedView.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cachedView.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Has two independent parts, the average-times list and the child fragments. Each compares the
     * current state with previousState, which is null on the first render and is then handled as
     * if everything were new.
     */
    public final void render(FilialAdditionalViewState vs) {
        FilialDetails.Details details2;
        FilialDetails.Details details3;
        Filial filial;
        Filial filial3;
        Intrinsics.checkNotNullParameter(vs, "vs");
        super.render(vs);
        final FilialAdditionalViewState previousState = (FilialAdditionalViewState) this.previousState;
        final FilialDetails filialDetails = ((FilialAdditionalViewState) this.getCurrentViewState()).filialDetails;
        if (filialDetails != null) {
            details2 = filialDetails.getDetails();
        } else {
            details2 = null;
        }
        // avgTime is null while there are no details, and then the list views are left as they
        // are.
        List avgTime = details2 != null ? details2.getAvgTime() : null;
        if (previousState == null) {
            if (avgTime != null) {
                TextView view2 = (TextView) this.findCachedView(R.id.noData_TextView);
                Intrinsics.checkNotNullExpressionValue(view2, "noData_TextView");
                // The no-data label receives isEmpty and the recycler view its negation; for
                // example, an empty list flags only the label and a list of three items flags only
                // the recycler view.
                com.ashokvarma.bottomnavigation.a_2.F(view2, avgTime.isEmpty());
                RecyclerView avgTimes_RecyclerView = (RecyclerView) this.findCachedView(R.id.avgTimes_RecyclerView);
                Intrinsics.checkNotNullExpressionValue(avgTimes_RecyclerView, "avgTimes_RecyclerView");
                com.ashokvarma.bottomnavigation.a_2.F(avgTimes_RecyclerView, !avgTime.isEmpty());
                BaseAdapter avgTimesAdapter2 = this.avgTimesAdapter;
                avgTimesAdapter2.submit(new BaseAdapter.Items(avgTime, null));
            }
        } else {
            final FilialDetails filialDetails2 = previousState.filialDetails;
            if (filialDetails2 != null) {
                details3 = filialDetails2.getDetails();
            } else {
                details3 = null;
            }
            List avgTime3 = details3 != null ? details3.getAvgTime() : null;
            // References are compared, not contents: a new list with equal items is still
            // resubmitted, and the same list object is skipped.
            if (avgTime != avgTime3) {
                if (avgTime != null) {
                    TextView view7 = (TextView) this.findCachedView(R.id.noData_TextView);
                    Intrinsics.checkNotNullExpressionValue(view7, "noData_TextView");
                    com.ashokvarma.bottomnavigation.a_2.F(view7, avgTime.isEmpty());
                    RecyclerView avgTimes_RecyclerView2 = (RecyclerView) this.findCachedView(R.id.avgTimes_RecyclerView);
                    Intrinsics.checkNotNullExpressionValue(avgTimes_RecyclerView2, "avgTimes_RecyclerView");
                    com.ashokvarma.bottomnavigation.a_2.F(avgTimes_RecyclerView2, !avgTime.isEmpty());
                    BaseAdapter avgTimesAdapter3 = this.avgTimesAdapter;
                    avgTimesAdapter3.submit(new BaseAdapter.Items(avgTime, null));
                }
            }
        }
        // Second part: the child fragments are added once, when a filial id becomes available.
        final FilialAdditionalViewState previousState2 = (FilialAdditionalViewState) this.previousState;
        final FilialDetails filialDetails3 = ((FilialAdditionalViewState) this.getCurrentViewState()).filialDetails;
        if (filialDetails3 != null) {
            filial = filialDetails3.getFilial();
        } else {
            filial = null;
        }
        Long id;
        if (filial != null) {
            id = filial.getId();
        } else {
            id = null;
        }
        androidx.fragment.app.FragmentTransaction transaction;
        if (previousState2 == null) {
            // Skips when there is no filial id yet or the where-to-go container already holds a
            // fragment, for example one restored by the child fragment manager. Returning here
            // ends render, after the list part has already run.
            if (id == null || this.getChildFragmentManager().findFragmentById(R.id.whereToGo_FragmentContainer) != null) {
                return;
            }
            final FragmentManager manager = this.getChildFragmentManager();
            transaction = manager.beginTransaction();
            // Each child gets a Serializable key under "key" that carries the filial id, which it
            // can read back from its arguments.
            WhereToGoState whereToGoKey = new WhereToGoState.FilialSelection(id);
            Bundle whereToGoArgs = new Bundle();
            whereToGoArgs.putSerializable("key", whereToGoKey);
            Fragment whereToGoFragment = new WhereToGoFragment();
            whereToGoFragment.setArguments(whereToGoArgs);
            transaction.add(R.id.whereToGo_FragmentContainer, whereToGoFragment, null);
            // The register fragment is added only when the remote flag is on, into its own
            // container and in the same transaction.
            if (this.isShowWhereToRegister()) {
                RegistrationKey registrationKey = new RegistrationKey.FilialKey(id);
                Bundle registrationArgs = new Bundle();
                registrationArgs.putSerializable("key", registrationKey);
                Fragment whereToRegisterFragment = new WhereToRegisterFragment();
                whereToRegisterFragment.setArguments(registrationArgs);
                transaction.add(R.id.whereToRegister_FragmentContainer, whereToRegisterFragment, null);
            }
        } else {
            final FilialDetails filialDetails4 = previousState2.filialDetails;
            if (filialDetails4 != null) {
                filial3 = filialDetails4.getFilial();
            } else {
                filial3 = null;
            }
            Long id2;
            if (filial3 != null) {
                id2 = filial3.getId();
            } else {
                id2 = null;
            }
            // Nothing is added when the id is unchanged or missing, or when the where-to-go
            // container is already filled. So a changed id with a filled container still adds
            // nothing, and the earlier children stay.
            if (Intrinsics.areEqual(id, id2) || id == null || this.getChildFragmentManager().findFragmentById(R.id.whereToGo_FragmentContainer) != null) {
                return;
            }
            final FragmentManager manager2 = this.getChildFragmentManager();
            transaction = manager2.beginTransaction();
            WhereToGoState whereToGoKey = new WhereToGoState.FilialSelection(id);
            Bundle whereToGoArgs = new Bundle();
            whereToGoArgs.putSerializable("key", whereToGoKey);
            Fragment whereToGoFragment = new WhereToGoFragment();
            whereToGoFragment.setArguments(whereToGoArgs);
            transaction.add(R.id.whereToGo_FragmentContainer, whereToGoFragment, null);
            if (this.isShowWhereToRegister()) {
                RegistrationKey registrationKey = new RegistrationKey.FilialKey(id);
                Bundle registrationArgs = new Bundle();
                registrationArgs.putSerializable("key", registrationKey);
                Fragment whereToRegisterFragment = new WhereToRegisterFragment();
                whereToRegisterFragment.setArguments(registrationArgs);
                transaction.add(R.id.whereToRegister_FragmentContainer, whereToRegisterFragment, null);
            }
        }
        // Both branches end in this single commit, and the early returns skip it, so a transaction
        // is committed only when it holds at least the where-to-go fragment.
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dependencies are set before super.onCreate, so later readers of remoteConfigWrapper,
        // such as isShowWhereToRegister in onViewCreated, find it set; a missing DI manager throws
        // first.
        final CacheStore diManager = FilialMapper.diManager;
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        AppComponent.ViewModelComponent primaryCache = diManager.primaryCache;
        this.presenterFactory = primaryCache.routerProvider.get();
        this.remoteConfigWrapper = primaryCache.appComponent.remoteConfigWrapperProvider.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final RefreshController getLoadPanel() {
        // The not-null check fails if this is called while there is no view, because
        // findCachedView then returns null.
        final LoadPanelImpl view = (LoadPanelImpl) this.findCachedView(R.id.lrPanelImpl);
        Intrinsics.checkNotNullExpressionValue(view, "lrPanelImpl");
        return view;
    }

    /**
     * This overload and the one taking Object only cast and forward to the typed render, so a
     * state of another type throws ClassCastException.
     */
    public final void render(StateProvider vs) {
        render((FilialAdditionalViewState) vs);
    }

    public final boolean isShowWhereToRegister() {
        // Unboxes the lazy value; the first call runs the initializer, which reads the remote
        // config.
        return (Boolean) this.showWhereToRegister.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_filial_additional, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026tional, container, false)");
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after teardown, so findCachedView looks views up again in the next
        // layout instead of returning destroyed ones.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public final void render(Object vs) {
        render((FilialAdditionalViewState) vs);
    }
}
