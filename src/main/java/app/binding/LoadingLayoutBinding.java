/*
 * Base binding for the loading layout; it holds no views or variables beyond the root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingLayoutBinding extends ViewDataBinding {
    public LoadingLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
