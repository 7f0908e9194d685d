/*
 * Abstract binding that holds a layout's floating action button and content layout, plus a
 * FabModel variable whose setter each subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import qa.FabModel;

public abstract class FabBinding extends ViewDataBinding {

    public FabModel model;

    public final FloatingActionButton fab;

    public final ConstraintLayout contentLayout;

    public FabBinding(Object component, View root, FloatingActionButton fab, ConstraintLayout contentLayout) {
        // Zero is passed as the count of observable fields this binding tracks.
        super(component, root, 0);
        this.fab = fab;
        this.contentLayout = contentLayout;
    }

    public abstract void setModel(FabModel v1);
}
