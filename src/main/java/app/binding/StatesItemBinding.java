/*
 * Binds one request card from a RequestItemsAdapter. Once the position and adapter are set,
 * executeBindings looks up the MyRequestItem at that position and takes the last entry of its
 * request status list. From that entry it fills the comment, date, name, request number and status
 * views, and adds a circle marker after the request number when the entry is new. It then passes
 * the item to RequestStatesAdapter.show together with the card's status list, spinner and error
 * view. A card click forwards the position to the adapter's onItemClick; mDirtyFlags uses bit 1
 * for the position, bit 4 for the adapter and bit 8 for a full invalidation.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.mfclocal.util.CardViewProject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import kotlin.collections.CollectionsKt;
import requestitems.MyRequestItem;
import requestitems.RequestItemsAdapter;

public final class StatesItemBinding extends StatesItemBaseBinding implements ClickListener.Callback {

    /**
     * Gives ids to five inner views in slots 6 to 10; slots 1 to 5 hold the text views and slot 0
     * the card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.sc.mfckomi.R.id.ll_item, 6);
        sViewsWithIds.put(com.sc.mfckomi.R.id.fl_states, 7);
        sViewsWithIds.put(com.sc.mfckomi.R.id.pb_states_loading, 8);
        sViewsWithIds.put(com.sc.mfckomi.R.id.tv_states_error, 9);
        sViewsWithIds.put(com.sc.mfckomi.R.id.rv_states, 10);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll call replaces the value with 8.
     */
    public long mDirtyFlags = -1L;

    public final CardViewProject card;

    public final ClickListener clickListener;

    /** The card's statuses list, its loading spinner and its error text. */
    public final RecyclerView statesView;
    public final ProgressBar statesLoadingView;
    public final AppCompatTextView statesErrorView;

    public StatesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are requested: the card, five text views, then the inner layout, frame,
        // spinner, error text and status list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private StatesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 4 comment, 2 date, 5 name, 1 request number and 3 status, in the base
        // constructor's parameter order.
        super(bindingComponent, root, ((AppCompatTextView) bindings[4]), ((AppCompatTextView) bindings[2]), ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[1]), ((AppCompatTextView) bindings[3]));

        FrameLayout fl = (FrameLayout) bindings[7];
        LinearLayout ll = (LinearLayout) bindings[6];
        ProgressBar pb = (ProgressBar) bindings[8];
        RecyclerView rv = (RecyclerView) bindings[10];
        AppCompatTextView tv4 = (AppCompatTextView) bindings[9];
        CardViewProject v2 = (CardViewProject) bindings[0];
        this.card = v2;
        this.statesView = rv;
        this.statesLoadingView = pb;
        this.statesErrorView = tv4;
        v2.setTag(null);

        this.commentView.setTag(null);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        this.requestView.setTag(null);
        this.statusView.setTag(null);

        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Integer position = this.position;
        String requestNumber = null;
        String comment = null;
        String date = null;
        int requestVisibility = 0;
        String status = null;
        String name = null;
        int isNewDrawable = 0;

        RequestItemsAdapter model = this.model;
        MyRequestItem item = null;
        boolean newBool = false;
        // bits 1 and 4: position and model changed
        if ((dirtyFlags & 13L) != 0) {
            // Mask 13 also includes bit 8, so a full invalidation recomputes too; a null position
            // reads item 0.
            int itemPosition = ViewDataBinding.safeUnbox(position);
            boolean namesBool = false;
            if (model != null) {
                MyRequestItem item0 = model.items.get(itemPosition);
                // Every value comes from the last status entry, so each item's states list must
                // not be empty, because last throws on an empty list.
                requestNumber = item0 != null ? CollectionsKt.last(item0.requestStatusesList.getStates()).getRequestNumber() : null;
                MyRequestItem item1 = model.items.get(itemPosition);
                comment = item1 != null ? CollectionsKt.last(item1.requestStatusesList.getStates()).getComment() : null;
                item = model.items.get(itemPosition);
                status = item != null ? CollectionsKt.last(item.requestStatusesList.getStates()).getStatus() : null;
                MyRequestItem item2 = model.items.get(itemPosition);
                if (item2 != null) {
                    // namesBool starts as the item's expanded flag and stays false when there is
                    // no item.
                    namesBool = item2.isExpanded;
                }
                // the name is shown only for an expanded item that has a non-empty name
                if (namesBool) {
                    String nameLayout = null;
                    item = model.items.get(itemPosition);
                    nameLayout = item != null ? CollectionsKt.last(item.requestStatusesList.getStates()).getName() : null;

                    if (!(nameLayout == null || nameLayout.length() == 0)) {
                        namesBool = true;
                    } else {
                        namesBool = false;
                    }
                }
                item = model.items.get(itemPosition);
                if (item != null) {
                    // Example: when the newest state is marked new, isNewDrawable becomes the
                    // circle drawable id; otherwise it stays 0 and no marker is drawn.
                    newBool = CollectionsKt.last(item.requestStatusesList.getStates()).isNew();
                }
                if (newBool) {
                    isNewDrawable = com.sc.mfckomi.R.drawable.ic_circle;
                }

                MyRequestItem item3 = model.items.get(itemPosition);
                if (item3 != null) {
                    // The date is formatted as day, month and year separated by dots, in the
                    // default locale.
                    date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(CollectionsKt.last(item3.requestStatusesList.getStates()).getDate());
                    if (date == null) {
                        date = "";
                    }
                }
                MyRequestItem item4 = model.items.get(itemPosition);
                name = item4 != null ? CollectionsKt.last(item4.requestStatusesList.getStates()).getName() : null;
            }
            // newBool is reused from here on: it now holds the name's visibility, while the
            // new-state flag has already set isNewDrawable.
            if (namesBool) {
                newBool = true;
            } else {
                newBool = false;
            }
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= newBool ? 32L : 16L;
            }
            // Example: an expanded item whose last state has an empty or null name gives GONE, and
            // a collapsed item gives GONE as well; only an expanded item with a name gives
            // VISIBLE.
            requestVisibility = newBool ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidation attaches the click listener, which is created once in the
        // constructor.
        if ((dirtyFlags & 8L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.commentView, comment);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.nameView.setVisibility(requestVisibility);
            AppCompatTextView requestView = this.requestView;
            // the marker goes to the end slot of the relative compound drawables
            Drawable drawable = new ColorDrawable(isNewDrawable);
            // isNewDrawable is a drawable resource id (0: none, and the empty colour stays).
            if (isNewDrawable != 0) {
                drawable = AppCompatResources.getDrawable(requestView.getContext(), isNewDrawable);
            }
            // Bounds must be set first, because setCompoundDrawablesRelative draws each drawable
            // at the bounds it already has.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Drawable[] drawables = requestView.getCompoundDrawablesRelative();
            // The current start, top and bottom drawables are passed back unchanged so they are
            // not cleared.
            requestView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3]);
            TextViewBindingAdapter.setText(this.requestView, requestNumber);
            TextViewBindingAdapter.setText(this.statusView, status);
            // With no adapter, null is passed to show; a null position again reads item 0.
            MyRequestItem shown = model != null ? model.items.get(ViewDataBinding.safeUnbox(position)) : null;
            requestitems.RequestStatesAdapter.show(statesView, statesLoadingView, statesErrorView, shown);
        }
    }

    @Override
    public final void onClick(int position) {
        Integer thisPosition = this.position;
        RequestItemsAdapter model = this.model;
        boolean modelNotNull = model != null ? true : false;
        if (modelNotNull) {
            // Uses the bound position rather than the listener's argument; without an adapter the
            // click does nothing.
            model.onItemClick(thisPosition);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.position = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (5 == variableId) {
            View view = (View) variable;
        } else if (6 == variableId) {
            // Id 6 stores the adapter and sets bit 4, so the next executeBindings rereads every
            // view.
            this.model = (RequestItemsAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
