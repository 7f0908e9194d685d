/*
 * An MVI screen where the user picks a service type and then sees a list of zenlavia with their
 * free days. createPresenter builds a WhereToRegisterViewModel from key and from the holder in
 * FilialMapper.diManager, and onCreate takes router from the same holder. onViewCreated wires the
 * list and the field listeners, and render switches progress, error and content children from each
 * WhereToRegisterViewState. Views are looked up through viewCache, which onDestroyView clears. key
 * must be set and diManager must be non-null before createPresenter runs, and onCreate must have
 * run before a zenlavia tap uses router.
 */
package app.registration2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.ServiceType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.article.ArticleRetryClickListener;
import app.browser.BackPressHandler;
import mvi.BaseFragment;
import base.ViewArgs;
import app.data.AppComponent;
import app.data.CacheStore;
import app.data.FilialMapper;
import datasource.ProfileDataSource;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.LifecycleScopes;
import events.SingleLiveEvent;
import pf.Router;
import app.ui.click.NavigatorProvider;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import com.hannesdorfmann.mosby3.mvi.MviPresenter;
import recycler.BaseAdapter;
import io.reactivex.Observable;

public final class WhereToRegisterFragment extends BaseFragment implements WhereToRegisterFeature, BackPressHandler {

    public static final int DEFAULT_CODE = 0;
    /**
     * Kind 0 builds FilialViewHolder rows; its itemClicks feed ClickConsumer(0, this), which
     * navigates through router.
     */
    public final FreeTimeAdapterFactory filialAdapter = new FreeTimeAdapterFactory(0);
    /**
     * Must be assigned before createPresenter, otherwise that method throws
     * UninitializedPropertyAccessException. Nothing in this class assigns it.
     */
    public RegistrationKey key;
    /**
     * Maps a view id to its View. Only found views are stored, so an id that is missing is looked
     * up again on every call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * Receives the tapped service type from ServiceTypeItemClickListener, and is exposed through
     * getServiceTypeSubject.
     */
    public final SingleLiveEvent<ServiceType> serviceTypeSubject = new SingleLiveEvent<>();
    /**
     * Assigned in onCreate and read by ClickConsumer kind 0 when a row is tapped.
     */
    public Router router;

    public WhereToRegisterFragment() {
        super();
    }

    @Override
    public final SingleLiveEvent getServiceTypeSubject() {
        return this.serviceTypeSubject;
    }

    /**
     * Closes the service type dropdown when it is open and returns true in that case only; it
     * returns false when the dropdown was already closed.
     */
    @Override
    public final boolean handleBackPress() {
        boolean isPopupShowing = ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).isPopupShowing();
        if (isPopupShowing) {
            ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).dismissDropDown();
        }
        return isPopupShowing;
    }

    /**
     * Returns null when the fragment has no view or the id is not found under it. Hits are cached
     * under the boxed id until clearViewCache runs.
     */
    public final View findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View findViewById = (View) linkedHashMap.get(i);
        if (findViewById == null) {
            View view = getView();
            findViewById = view != null ? view.findViewById(i) : null;
            if (findViewById != null) {
                linkedHashMap.put(i, findViewById);
            }
        }
        return findViewById;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Uses secondaryCache from diManager, where a null module throws NullPointerException. The
     * ProfileDataSource is built from the upload and session providers, and the executor goes to
     * the view model. A null diManager or key throws UninitializedPropertyAccessException instead.
     */
    @Override
    public final MviPresenter createPresenter() {
        CacheStore store = FilialMapper.diManager;
        if(store != null) {
            AppComponent.UnusedModuleA moduleA = store.secondaryCache;
            Objects.requireNonNull(moduleA);
            RegistrationKey key = this.key;
            if (key != null) {
                return new WhereToRegisterViewModel(key,
                        new ProfileDataSource(moduleA.appComponent.uploadProvider.get(), moduleA.appComponent.sessionProvider.get()),
                        moduleA.appComponent.executorProvider.get());
            }
            Intrinsics.throwUninitializedPropertyAccessException("key");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
    }

    /**
     * Uses the parent's navigator only when the parent implements NavigatorProvider and returns
     * one. Otherwise Observable.never() is used, which emits nothing and never completes.
     */
    @Override
    public final Observable<Object> intents() {
        Fragment nextFragment = getParentFragment();
        if (!(nextFragment instanceof NavigatorProvider)) {
            nextFragment = null;
        }
        Fragment fragment = nextFragment;
        if (fragment != null) {
            Observable navigator = ((NavigatorProvider) fragment).getNavigator();
            if (navigator != null) {
                return navigator;
            }
        }
        Observable never = Observable.never();
        Intrinsics.checkNotNullExpressionValue(never, "never()");
        return never;
    }

    @Override
    public final void onBind(ViewArgs viewArgs) {
        Intrinsics.checkNotNullParameter(viewArgs, "va");
    }

    /**
     * router is taken from diManager before super.onCreate runs. A null diManager throws before
     * the base onCreate is reached.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore != null) {
            this.router = cacheStore.primaryCache.routerProvider.get();
            super.onCreate(bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
    }

    /**
     * The cache is emptied after the base teardown, so Views from the destroyed hierarchy are not
     * returned once a new view exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Without a container this returns null, and the fragment then has no view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return viewGroup != null ? com.ashokvarma.bottomnavigation.a_2.w(viewGroup, R.layout.fragment_where_to_register, false) : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((RecyclerView) findCachedViewById(R.id.whereToRegisterZenlavia_RecyclerView)).setAdapter(this.filialAdapter);
        ((RecyclerView) findCachedViewById(R.id.whereToRegisterZenlavia_RecyclerView)).setItemAnimator((RecyclerView.ItemAnimator) null);
        Observable clicks = this.filialAdapter.itemClicks;
        // With ON_ERROR_MISSING, an error on itemClicks is not handled here; RxJava passes it to
        // RxJavaPlugins.onError as an OnErrorNotImplementedException.
        LambdaObserver observer = new LambdaObserver<>(new ClickConsumer(0, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        clicks.subscribe(observer);
        // The click subscription is handed to addDisposable so its lifetime is tied to the base
        // fragment's disposables.
        addDisposable(observer);
        ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).setOnItemClickListener(new ServiceTypeItemClickListener(this));
        ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).setOnClickListener(new ArticleRetryClickListener(1, this));
        ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).setOnLongClickListener(new ServiceTypeLongClickListener(this));
        // The adapter, the click subscription and the field listeners are all in place before the
        // base onViewCreated runs.
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void render(Object obj) {
        WhereToRegisterViewState whereToRegisterViewState = (WhereToRegisterViewState) obj;
        Intrinsics.checkNotNullParameter(whereToRegisterViewState, "vs");
        super.render(whereToRegisterViewState);
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.whereToRegisterServiceType_FrameLayout);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "whereToRegisterServiceType_FrameLayout");
        // Loading wins over error, and error wins over a list. For example, loading false, error
        // true and a non-null list shows the error text. When none of them holds, showChild gets
        // null.
        LifecycleScopes.showChild(frameLayout, whereToRegisterViewState.loadingServiceTypes ? Integer.valueOf(R.id.whereToRegisterServiceType_ProgressBar) : whereToRegisterViewState.loadingServiceTypesError ? Integer.valueOf(R.id.whereToRegisterServiceTypeError_TextView) : whereToRegisterViewState.serviceTypes != null ? Integer.valueOf(R.id.whereToRegisterServiceType_TextView) : null);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView);
        ServiceType serviceType = whereToRegisterViewState.selectedServiceType;
        // Set on every render, so a state with no selected type clears the field.
        autoCompleteTextView.setText(serviceType != null ? serviceType.getName() : null);
        FrameLayout frameLayout2 = (FrameLayout) findCachedViewById(R.id.whereToRegisterZenlavia_FrameLayout);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "whereToRegisterZenlavia_FrameLayout");
        // The zenlavia area depends on a selected service type. Its child is chosen only once a
        // type is selected.
        com.ashokvarma.bottomnavigation.a_2.F(frameLayout2, whereToRegisterViewState.selectedServiceType != null);
        if (whereToRegisterViewState.selectedServiceType != null) {
            FrameLayout frameLayout3 = (FrameLayout) findCachedViewById(R.id.whereToRegisterZenlavia_FrameLayout);
            Intrinsics.checkNotNullExpressionValue(frameLayout3, "whereToRegisterZenlavia_FrameLayout");
            // Same priority as above, and an empty list picks the no-data text. For example, []
            // shows NoData, while a one-item list shows the RecyclerView.
            LifecycleScopes.showChild(frameLayout3, whereToRegisterViewState.loadingZenlavia ? Integer.valueOf(R.id.whereToRegisterZenlavia_ProgressBar) : whereToRegisterViewState.loadingZenlaviaError ? Integer.valueOf(R.id.whereToRegisterZenlaviaError_TextView) : whereToRegisterViewState.zenlavia != null ? Integer.valueOf(whereToRegisterViewState.zenlavia.isEmpty() ? R.id.whereToRegisterZenlaviaNoData_TextView : R.id.whereToRegisterZenlavia_RecyclerView) : null);
        }
        FreeTimeAdapterFactory freeTimeAdapterFactory = this.filialAdapter;
        List list = whereToRegisterViewState.zenlavia;
        // A null list is submitted as empty, so zenlavia from an earlier state are cleared.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        freeTimeAdapterFactory.submit(new BaseAdapter.Items<>(list, null));
    }

    /**
     * Builds a fresh ServiceTypeAdapter from the current state's list on each call. A null list
     * does nothing, and requireContext throws if the fragment is not attached.
     */
    public final void showServiceTypeDropDown() {
        List<ServiceType> list = ((WhereToRegisterViewState) getViewState()).serviceTypes;
        if (list != null) {
            ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).setAdapter(new ServiceTypeAdapter(requireContext(), list));
            ((AutoCompleteTextView) findCachedViewById(R.id.whereToRegisterServiceType_TextView)).showDropDown();
        }
    }
}
