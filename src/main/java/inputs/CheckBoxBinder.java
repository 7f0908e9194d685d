package inputs;

import android.widget.CheckBox;

/** A check box whose changes are passed on only while emitChanges is set (render clears it while it sets the box). */
public final class CheckBoxBinder {
    public final CheckBox checkBox;
    public boolean emitChanges = true;

    public CheckBoxBinder(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
