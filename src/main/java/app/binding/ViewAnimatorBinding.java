/*
 * Exposes a single ViewAnimator from its layout; passing zero to ViewDataBinding means no fields
 * are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

public abstract class ViewAnimatorBinding extends ViewDataBinding {
    public final ViewAnimator viewAnimator;

    public ViewAnimatorBinding(Object bindingComponent, View root, ViewAnimator viewAnimator) {
        super(bindingComponent, root, 0);
        this.viewAnimator = viewAnimator;
    }
}
