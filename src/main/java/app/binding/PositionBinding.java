/*
 * Base for list rows bound to a position and a SelectionState, holding a divider view and a label
 * text view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.binding2.SelectionState;

public abstract class PositionBinding extends ViewDataBinding {
    public Integer position;
    public SelectionState itemActions;
    public final View divider;
    public final AppCompatTextView label;
    
    public PositionBinding(Object bindingComponent, View root, View divider, AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.label = label;
    }
    
    /**
     * Takes the two text views in the opposite order to the other constructor; the second one is
     * stored as divider, typed only as a View.
     */
    public PositionBinding(Object bindingComponent, View root, AppCompatTextView label, AppCompatTextView divider) {
        super(bindingComponent, root, 0);
        this.label = label;
        this.divider = divider;
    }
}
