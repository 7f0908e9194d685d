/*
 * Abstract binding that holds an icon view and title and subtitle text views, with a NewsList
 * model and an Integer position as variables for subclasses to bind; it tracks no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.news2.NewsList;

public abstract class ServiceItemBinding extends ViewDataBinding {

    public NewsList model;

    public Integer position;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public ServiceItemBinding(Object component, View root, AppCompatImageView icon, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(component, root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
