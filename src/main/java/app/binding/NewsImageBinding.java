/*
 * Binds one image in a news media list. From the position and the NewsMediaList set as variables,
 * executeBindings picks the media entry at that position and loads its URI into the image view. A
 * click on the container reports the position to the list's select. Changes set bits in
 * dirtyFlags: 1 for the position, 2 for the list and 4 for a full refresh. Each pass takes and
 * clears these bits under the lock and redoes only the parts whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.mfckomi.R;
import com.sc.mfclocal.model.entity.NewsItem;

import app.callback.ClickListener;
import app.image.ImageBinder;
import app.news.media.NewsMediaList;
import ui.binding2.SelectionState;

public final class NewsImageBinding extends NewsImageBindingBase implements ClickListener.Callback {
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final ClickListener clickListener;

    public NewsImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private NewsImageBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (AppCompatImageView) mapBindings[1]);
        this.image.setTag(null);
        this.container = (FrameLayout) mapBindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer position = this.mPosition;
        NewsMediaList newsAdapter = this.mNewsAdapter;
        String uri = null;
        // Mask 7 covers all three bits, so any change reloads the image. For example, a new list
        // alone leaves flags 2, and 2 & 7 = 2.
        long changedFlags = 7L & dirtyFlags;
        if (changedFlags != 0L) {
            // A null position unboxes to 0.
            int index = ViewDataBinding.safeUnbox(position);
            if (newsAdapter != null) {
                NewsItem.Media media = newsAdapter.media.get(index);
                if (media != null) {
                    uri = media.getUri();
                }
            }
        }

        if (changedFlags != 0L) {
            // uri stays null when no list is set or the media entry is missing, and is still
            // passed to the loader.
            ImageBinder.Companion.loadImage(this.image, uri);
        }

        // Only a full refresh attaches the click listener, because onClick reads the current
        // position and list at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 2 is the position and id 6 the list; any other id returns false.
        if (2 == variableId) {
            this.mPosition = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            if (6 != variableId) {
                return false;
            }
            this.mNewsAdapter = (NewsMediaList) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        Integer position = this.mPosition;
        SelectionState newsAdapter = this.mNewsAdapter;
        // The list also serves as the SelectionState; without one, the click is dropped.
        if ((newsAdapter != null ? 1 : 0) != 0) {
            newsAdapter.select(position);
        }
    }
}
