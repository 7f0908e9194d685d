/*
 * Accessibility delegate for a bottom bar. It adds one custom action id to the bar's node and
 * marks the node dismissable, then answers that same id by calling a() on the bar. Every other
 * action goes to the superclass.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAccessibilityDelegate extends compat.AccessibilityDelegateWrapper {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAccessibilityDelegate(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, accessibility.NodeInfoWrapper info) {
        // Default info is filled in first, so the added action and the dismissable flag are set on
        // top of it.
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        info.addAction(1048576);
        info.nodeInfo.setDismissable(true);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // This id must match the one added in onInitializeAccessibilityNodeInfo; returning true
        // reports the action as handled.
        if (action == 1048576) {
            snackbar.a();
            return true;
        }
        return super.performAccessibilityAction(view, action, arguments);
    }
}
