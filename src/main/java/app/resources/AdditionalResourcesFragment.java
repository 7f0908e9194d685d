/*
 * Shows a fixed list of external link entries in a RecyclerView under a titled toolbar. The
 * adapter and its five entries are built once in the constructor, onViewCreated attaches it, and
 * onResume subscribes to the adapter's item clicks. Views are found through a cache that
 * onDestroyView empties, so a recreated view hierarchy is searched afresh instead of reusing views
 * from the old one.
 */
package app.resources;

import recycler.BaseAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfckomi.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

public final class AdditionalResourcesFragment extends Fragment {

    /**
     * Set to 0 in the static block, the same kind the constructor passes to its adapter.
     */
    public static final int DEFAULT_KIND;

    public final ResourceAdapter adapter;
    public LinkedHashMap viewCache;

    static {
        DEFAULT_KIND = 0;
    }

    public AdditionalResourcesFragment() {
        super();
        this.viewCache = new LinkedHashMap();

        // Kind 0 makes the adapter build InfoViewHolder with variant 1 for every row; entries
        // appear in the order listed.
        ResourceAdapter adapter = new ResourceAdapter(0);
        adapter.submit(new BaseAdapter.Items<>(util.FlowUtils.listOf(new AdditionalResource[]{
                new AdditionalResource(R.string.additional_resource_nalog, R.drawable.nalog, "https://lkfl2.nalog.ru/lkfl/login"),
                new AdditionalResource(R.string.additional_resource_epgu, R.drawable.epgu, "https://www.gosuslugi.ru/"),
                new AdditionalResource(R.string.additional_resource_rosreestr, R.drawable.ic_rosreestr, "https://rosreestr.ru/site/about/struct/territorialnye-organy/upravlenie-rosreestra-po-novosibirskoy-oblasti/"),
                new AdditionalResource(R.string.additional_resource_prf, R.drawable.pfrf, "https://es.pfrf.ru/"),
                new AdditionalResource(R.string.additional_resource_fss, R.drawable.fss, "https://fss.ru/index.shtml")
        }), null));
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no container this returns null, so the fragment has no view and the framework skips
        // onViewCreated.
        return container != null ? com.ashokvarma.bottomnavigation.a_2.w(container, R.layout.fragment_additional_resources, false) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((Toolbar) findCachedView(R.id.toolbar)).setTitle(R.string.title_fragment_additional_resources);
        ((RecyclerView) findCachedView(R.id.resources_RecyclerView)).setAdapter(adapter);
    }

    /**
     * Memoizes view lookups by id: hits come from the map, misses search the current root and
     * store only non-null results, so an absent id is searched again each time. While the fragment
     * has no view it returns null.
     */
    public View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
        // search the new root rather than return stale views.
        viewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        Observable clicks = adapter.itemClicks;
        g2.b_2 onClick = new g2.b_2(0, this);
        io.reactivex.disposables.Disposable observer = clicks.subscribe(onClick);
        // Disposes the subscription together with this fragment's lifecycle
        g_2.n(observer, this);
    }
}
