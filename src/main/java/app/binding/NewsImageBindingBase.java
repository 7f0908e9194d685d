/*
 * Holds the image view and the two bound variables, the position and the media list, which the
 * concrete news image binding reads when binding and on click.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.news.media.NewsMediaList;

public abstract class NewsImageBindingBase extends ViewDataBinding {
    public Integer mPosition;
    public NewsMediaList mNewsAdapter;
    public final AppCompatImageView image;
    
    public NewsImageBindingBase(Object bindingComponent, View root, AppCompatImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }
}
