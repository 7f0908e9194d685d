/*
 * Toggles whether a list item in MyCabinetFragment is expanded, with an animated change. A click
 * starts a delayed transition on sceneRoot, flips the item's view id in the owner's expandedIds
 * set, stores the new set, and then calls updateExpandState. The transition has to start before
 * any view changes, because TransitionManager animates only changes made after
 * beginDelayedTransition.
 */
package app.ui.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.data.FilialMapper;
import app.flow.ExpandedIdsProperty;
import app.flow.RotateTransition;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * Every view it needs is captured at construction, so one listener is made per item.
 */
public final class SceneClickListener implements View.OnClickListener {
    public final ViewGroup sceneRoot;
    public final MyCabinetFragment owner;
    public final LinearLayout itemLinearLayout;
    public final View titleView;
    public final View detailView;

    /**
     * sceneRoot is the ancestor whose child changes are animated, and itemLinearLayout's id is the
     * key stored in expandedIds.
     */
    public SceneClickListener(LinearLayout sceneRoot, MyCabinetFragment owner, LinearLayout itemLinearLayout, View titleView, View detailView) {
        this.sceneRoot = sceneRoot;
        this.owner = owner;
        this.itemLinearLayout = itemLinearLayout;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View it) {
        ViewGroup sceneRoot = this.sceneRoot;
        final MyCabinetFragment owner = this.owner;
        LinearLayout itemLinearLayout = this.itemLinearLayout;
        View view = this.titleView;
        View detailView = this.detailView;
        MyCabinetFragment.Companion companion = MyCabinetFragment.companion;
        Intrinsics.checkNotNullParameter(sceneRoot, "$sceneRoot");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(itemLinearLayout, "$itemLinearLayout");
        TransitionSet transitions = new TransitionSet();
        // Ordering 0 is TransitionSet.ORDERING_TOGETHER, so all four transitions run at once, not
        // one after another.
        transitions.setOrdering(0);
        // Fade(2) is Fade.OUT for disappearing views, and Fade(1) two lines below is Fade.IN for
        // appearing ones. ChangeBounds moves and resizes the views that stay, and RotateTransition
        // runs alongside them.
        transitions.addTransition(new Fade(2));
        transitions.addTransition(new ChangeBounds());
        transitions.addTransition(new Fade(1));
        transitions.addTransition(new RotateTransition());
        TransitionManager.beginDelayedTransition(sceneRoot, transitions);

        ExpandedIdsProperty expandedIds = owner.expandedIds;
        KProperty<Object>[] propertyDelegates = MyCabinetFragment.propertyDelegates;
        // Toggle the item id: drop its first occurrence or append it
        Set<Integer> itemLinearLayout2;
        // Membership is decided by the item's view id, so two items sharing an id would toggle
        // together.
        if (expandedIds.getValue(owner, propertyDelegates[0]).contains(itemLinearLayout.getId())) {
            Set<Integer> currentIds = owner.expandedIds.getValue(owner, propertyDelegates[0]);
            Integer itemId = itemLinearLayout.getId();
            // A new LinkedHashSet is built, not a change to the current set, so setValue receives
            // a separate object and the remaining ids keep their order. For example, with {3, 7} a
            // click on id 7 leaves {3}.
            itemLinearLayout2 = new LinkedHashSet<>(FilialMapper.mapCapacity(currentIds.size()));
            Iterator<Integer> iterator = currentIds.iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                Integer id = iterator.next();
                boolean keep;
                if (!removed && Intrinsics.areEqual(id, itemId)) {
                    removed = true;
                    keep = false;
                } else {
                    keep = true;
                }
                if (keep) {
                    itemLinearLayout2.add(id);
                }
            }
        } else {
            Set<Integer> currentIds = owner.expandedIds.getValue(owner, propertyDelegates[0]);
            Integer itemId = itemLinearLayout.getId();
            // The capacity allows for one more id. With {3, 7} a click on id 9 gives {3, 7, 9},
            // the new id last.
            itemLinearLayout2 = new LinkedHashSet<>(FilialMapper.mapCapacity(currentIds.size() + 1));
            itemLinearLayout2.addAll(currentIds);
            itemLinearLayout2.add(itemId);
        }
        // The new set is stored through the delegated property before updateExpandState runs for
        // the clicked item's views.
        owner.expandedIds.setValue(owner, MyCabinetFragment.propertyDelegates[0], itemLinearLayout2);
        MyCabinetFragment.updateExpandState(owner, itemLinearLayout, view, detailView);
    }
}
