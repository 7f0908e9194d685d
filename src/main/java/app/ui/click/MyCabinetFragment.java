package app.ui.click;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.flow.ExpandedIdsProperty;

import com.sc.mfckomi.R;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import pf.Router;

/**
 * The "my cabinet" page: items expand and collapse, and the ids of the expanded ones survive in the
 * saved state.
 */
public final class MyCabinetFragment extends Fragment {
    public static final Companion companion = new Companion();

    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MyCabinetFragment.class, "expandedIds", "getExpandedIds()Ljava/util/Set;", 0))};

    private Bundle expandedState = new Bundle();

    public final ExpandedIdsProperty expandedIds = new ExpandedIdsProperty(() -> expandedState);

    /** Set by whoever opens the page (app.data is not yet in the build here). */
    public Router router;

    public MyCabinetFragment(int unused) {
        super(R.layout.fragment_my_cabinet);
    }

    public MyCabinetFragment() {
        this(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBundle("expandedState") != null) {
            expandedState = savedInstanceState.getBundle("expandedState");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("expandedState", expandedState);
    }

    /** Shows the item's details and turns its arrow while its id is in the expanded set. */
    public static void updateExpandState(MyCabinetFragment owner, LinearLayout item, View arrow, View detailView) {
        boolean expanded = owner.expandedIds.getValue(owner, propertyDelegates[0]).contains(item.getId());
        detailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (arrow != null) arrow.setRotation(expanded ? 180f : 0f);
    }

    public static final class Companion {
    }
}
