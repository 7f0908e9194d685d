/*
 * Abstract binding base that adds no views or variables and tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(Object component, View root) {
        super(component, root, 0);
    }
}
