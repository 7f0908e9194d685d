/*
 * Shows one news entry from a NewsList in a project card: the item at the bound position supplies
 * an image URL, a formatted date and a title. Setting position or model marks its own dirty bit,
 * and either one, or a full rebind, reloads all three views from the list. Clicking the card
 * passes the current position to the model's select method.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.mfclocal.util.CardViewProject;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.image.BindingAdapter;
import app.news2.NewsItem2;
import app.news2.NewsList;
import ui.binding2.SelectionState;

import java.text.DateFormat;

public final class ProjectCardBinding extends ServiceItemBinding implements ClickListener.Callback {
    /**
     * Bit 1 is position, 2 the model and 4 a full rebind; mask 7 covers all three for the content
     * views.
     */
    public long mDirtyFlags = -1L;
    public final CardViewProject cardView;
    public final ClickListener clickListener;

    public ProjectCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots found from layout tags alone, with no id map: the card at 0, then the icon,
        // title and subtitle views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProjectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        icon.setTag(null);
        cardView = (CardViewProject) bindings[0];
        cardView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(com.sc.mfckomi.R.id.dataBinding, this);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer position = this.position;
        NewsList model = this.model;
        String imageUrl = null;
        long bindingFlags = 7L & dirtyFlags;
        String date;
        String title;
        if (bindingFlags != 0L) {
            // A null position unboxes to 0, so the first item is shown.
            int index = ViewDataBinding.safeUnbox(position);
            if (model != null) {
                DateFormat dateFormat = NewsList.dateFormat;
                Object item = model.items.get(index);
                // A null item at the index fails here, before any view is updated.
                kotlin.jvm.internal.Intrinsics.checkNotNull(item);
                // Every card formats its date with the shared static NewsList.dateFormat; a null
                // result becomes an empty string.
                date = dateFormat.format(((NewsItem2) item).date);
                if (date == null) {
                    date = "";
                }
                NewsItem2 imageItem = model.items.get(index);
                imageUrl = imageItem != null ? imageItem.imageUrl : null;
                NewsItem2 titleItem = model.items.get(index);
                title = titleItem != null ? titleItem.title : null;
            } else {
                // Without a model, the image loads with a null URL and both texts are set to null.
                title = null;
                date = null;
            }
        } else {
            title = null;
            date = null;
        }
        if (bindingFlags != 0L) {
            BindingAdapter.ImageBinder.loadImage(icon, imageUrl);
            // The formatted date goes to titleView and the news title to subtitleView.
            TextViewBindingAdapter.setText(titleView, date);
            TextViewBindingAdapter.setText(subtitleView, title);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Only a full rebind attaches the listener; it reads position and model when the click
            // happens.
            cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleCallback(int sourceId) {
        // A click while no model is set does nothing; a null position is passed on unchanged.
        Integer position = this.position;
        SelectionState model = this.model;
        if (model != null) {
            model.select(position);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 2 stores position and id 6 the model, each setting its own bit; any other id returns
        // false.
        if (2 == variableId) {
            position = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            if (6 != variableId) {
                return false;
            }
            model = (NewsList) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification triggers a rebind.
        return false;
    }
}
