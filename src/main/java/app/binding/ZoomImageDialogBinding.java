/*
 * Binds a full-screen image layout. Setting the caption, directly or through m0 with id 4, stores
 * it and sets dirty bit 2, and Z then passes the caption to ImageBinder.Companion.loadImage for
 * the touch image view. The included loading layout is bound alongside, so d0, c0, Z and l0 each
 * also call into loadingItem. Dirty bits are 1 for a loading item change, 2 for the caption and 4
 * for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;
import app.image.ImageBinder;

public final class ZoomImageDialogBinding extends ZoomImageBinding {

    public static final ViewDataBinding.c_2 sIncludes = new ViewDataBinding.c_2(4);

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.a(0, new int[]{2}, new String[]{"layout_loading_item"}, new int[]{com.sc.mfckomi.R.layout.layout_loading_item});
        sViewsWithIds = new SparseIntArray();
        // The close button's id maps to slot 3; slot 1 is the image view and slot 2 the included
        // loading binding.
        sViewsWithIds.put(com.sc.mfckomi.R.ResourceIds.btn_close, 3);
    }

    public long mDirtyFlags = -1L;

    public ZoomImageDialogBinding(androidx.databinding.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.f0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base class.
    private ZoomImageDialogBinding(androidx.databinding.d_2 bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, ((AppCompatImageButton) os[3]), ((LoadingLayoutBinding) os[2]), ((TouchImageView) os[1]));

        ViewDataBinding inc = this.loadingItem;
        if (inc != null) {
            inc.e0 = this;
        }
        this.imageView.setTag(null);

        ((ConstraintLayout) os[0]).setTag(null);

        root.setTag(com.sc.mfckomi.R.ResourceIds.dataBinding, this);
        d0();
    }

    @Override
    public final void Z() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String caption = this.caption;

        // Mask 6 covers the caption and full-invalidation bits, so a loading item change alone,
        // bit 1, does not reload the image.
        if ((dirtyFlags & 6L) != 0) {
            ImageBinder.Companion.loadImage(imageView, caption);
        }
        loadingItem.a0();
    }

    @Override
    public final boolean c0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, as its c0 reports it.
        if (loadingItem.c0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // d0 is repeated on the included binding.
        loadingItem.d0();
        i0();
    }

    @Override
    public final boolean g0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included loading binding, is observed; any other local
                // field id returns false.
                return onChangeLoadingItem((LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingItem(LoadingLayoutBinding LoadingItem, int fieldId) {
        // Only field id 0 of the loading binding sets bit 1 and reports a change; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void l0(androidx.lifecycle.q lifecycleOwner) {
        super.l0(lifecycleOwner);
        // The same lifecycle owner is also passed on to the included binding.
        loadingItem.l0(lifecycleOwner);
    }

    @Override
    public final boolean m0(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCaption(((String)variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCaption(String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        D(4);
        i0();
    }

}
