/*
 * Gives layouts without data variables a binding object. The root view is tagged as bound, and
 * after that the binding reports no pending work, accepts no variable and ignores field changes.
 */
package app.binding;

import android.view.View;

import com.sc.mfckomi.R;

/** The binding of a layout whose screen finds its views itself: nothing to bind. */
public final class PlainBindingImpl extends PlainBinding {
    public PlainBindingImpl(Object component, View root) {
        super(component, root);
        // This tag lets the data-binding library find the binding from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
