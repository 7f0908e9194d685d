/*
 * Dialog click handler for the theme chooser: it puts the clicked index into an Intent under
 * "KEY_SELECTED_INDEX" and passes that Intent to a.a on the result listener's target.
 */
package app.theme;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalnenex.circular_reveal_dialog.d_2;

import handler.ResultHandler;
import listener.ResultListener;
import kotlin.jvm.internal.Intrinsics;

public final class ResultClickListener implements DialogInterface.OnClickListener {
    public final ThemeChooserDialog fragment;

    public ResultClickListener(ThemeChooserDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ResultListener listener = fragment.resultListener;
        // resultListener must be set before any click, otherwise this throws
        // UninitializedPropertyAccessException.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultListener");
            throw null;
        }
        // which is passed through unchanged: a list item's position, or a negative DialogInterface
        // BUTTON_* constant for a button.
        Intent intent = new Intent().putExtra("KEY_SELECTED_INDEX", which);
        // The target must be a d_2, else the cast throws ClassCastException.
        d_2 target = (d_2) (ResultHandler) listener.target;
        target.a.a(intent);
    }
}
