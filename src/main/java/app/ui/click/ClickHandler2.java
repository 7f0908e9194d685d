package app.ui.click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Click listener for several screens: kind picks the action on target (4: close the image viewer). */
public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            ((DialogFragment) target).dismiss();
        }
    }
}
