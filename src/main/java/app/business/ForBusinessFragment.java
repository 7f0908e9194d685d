/*
 * Shows a fixed list of four business-section rows and turns each row tap into a navigation call.
 * onCreate takes the router from the injector, onViewCreated sets the toolbar title, attaches the
 * adapter and submits the rows, and onResume subscribes a ClickConsumer to the adapter's item
 * clicks. The consumer chooses the target screen from the tapped item's article slug. Child views
 * are looked up through a per-view cache that onDestroyView clears.
 */
package app.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.internal.functions.Functions;
import app.resources.ResourceAdapter;

import io.reactivex.internal.observers.LambdaObserver;

import util.FlowUtils;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfckomi.R;

import app.data.CacheStore;
import di.Injector;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import pf.Router;

import recycler.BaseAdapter;

import io.reactivex.Observable;

public final class ForBusinessFragment extends Fragment {

    /**
     * Created once per fragment instance, so the same adapter is attached again to each new
     * RecyclerView in onViewCreated.
     */
    public final ResourceAdapter adapter = new ResourceAdapter(1);

    public static final int defaultIndex = 0;

    /**
     * Set in onCreate, before any view exists; ClickConsumer reads it on every tap.
     */
    public Router router;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_for_business);
        ((RecyclerView) findCachedView(R.id.items_RecyclerView)).setAdapter(adapter);
        ((RecyclerView) findCachedView(R.id.items_RecyclerView)).setItemAnimator(null);
        // Each row pairs a title string resource with an article slug; the last row's empty slug
        // is what makes ClickConsumer open the additional services instead of an article.
        adapter.submit(new BaseAdapter.Items<>(FlowUtils.listOf(new ForBusinessItem[]{
            new ForBusinessItem(R.string.for_business_offices, "ofisy"),
            new ForBusinessItem(R.string.for_business_services, "uslugi-for-bisnes"),
            new ForBusinessItem(R.string.for_business_useful_info, "poleznaya-informatsiya-dlya-sub-ektov-msp"),
            new ForBusinessItem(R.string.for_business_additional_services, "")
        }), null));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        CacheStore diManager = Injector.diManager;
        // Fetched from the routing component and held for the fragment's lifetime.
        router = diManager.routingComponent.routerProvider.get();
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Observable changes = adapter.itemClicks;
        // Each call adds one more subscriber to the adapter's changes.
        // The one added at the resume before was disposed at the pause (g_2.n).
        LambdaObserver subscriber = new LambdaObserver<>(new ClickConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        changes.subscribe(subscriber);
        // Ties the subscription to this fragment's lifecycle
        g_2.n(subscriber, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no container no view is created, and Android then skips onViewCreated for this
        // fragment.
        return (container != null ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_for_business, false) : null);
    }

    /**
     * Maps view ids to their views; cleared in onDestroyView so views of a destroyed layout are
     * never handed out.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Looks a child view up once and keeps it for later calls
    public final View findCachedView(int id) {
        View childView = (View) viewCache.get(id);
        if (childView == null) {
            View r1 = getView();
            // Before the view exists or after it is destroyed, getView gives null; misses are not
            // cached, so a later call looks again.
            childView = (r1 == null) ? null : r1.findViewById(id);
            if (childView != null) {
                viewCache.put(id, childView);
            }
        }
        return childView;
    }

    /** A row tap: the row without an article slug opens the additional services, any other its article. */
    public static final class ClickConsumer implements io.reactivex.functions.Consumer<ForBusinessItem> {
        public final ForBusinessFragment fragment;

        public ClickConsumer(ForBusinessFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void accept(ForBusinessItem item) {
            // For example the additional-services row, built with "", takes this branch; any
            // non-empty slug becomes an ArticleKey.
            if (item.articleSlug.isEmpty()) {
                fragment.router.navigateTo(com.sc.mfclocal.navigation.MfcScreen.AdditionalServices.INSTANCE);
            } else {
                fragment.router.navigateTo(new com.sc.mfclocal.navigation.MfcScreen.Article(new app.article.ArticleKey(item.articleSlug)));
            }
        }
    }
}
