/*
 * Abstract binding for a zoomable image view with a close button, an included loading layout
 * binding and a caption variable. The super call passes 1 as its count of observed fields, which
 * the dialog subclass uses for the loading binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

public abstract class ZoomImageBinding extends ViewDataBinding {

    public String caption;

    public final AppCompatImageButton closeButton;

    public final LoadingLayoutBinding loadingItem;

    public final TouchImageView imageView;

    public ZoomImageBinding(Object component, View root, AppCompatImageButton closeButton, LoadingLayoutBinding loadingItem, TouchImageView imageView) {
        super(component, root, 1);
        this.closeButton = closeButton;
        this.loadingItem = loadingItem;
        this.imageView = imageView;
    }

    public abstract void setCaption(String param1);
}
