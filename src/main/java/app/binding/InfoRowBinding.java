/*
 * Abstract base holding an icon, title, subtitle and badge text views, plus FilialList item and
 * Integer state fields for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.filial3.FilialList;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView badgeText;
    public FilialList itemModel;
    public Integer state;

    public InfoRowBinding(Object bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // 0 tells the base class that no observable fields are tracked at this level.
        super(bindingComponent, view, 0);
        this.icon = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.badgeText = appCompatTextView3;
    }
}
