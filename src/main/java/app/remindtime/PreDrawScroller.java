/*
 * A one-shot pre-draw listener that moves a RecyclerView to the dialog's selected index before its
 * first frame is drawn.
 */
package app.remindtime;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class PreDrawScroller implements ViewTreeObserver.OnPreDrawListener {
    public final RemindTimeDialog dialog;
    public final RecyclerView recyclerView;
    public final View view;

    /**
     * The first list is the one whose tree observer holds this listener, and the second is the one
     * scrolled; RemindTimeDialog passes the same list for both.
     */
    public PreDrawScroller(RecyclerView recyclerView, RecyclerView recyclerView2, RemindTimeDialog remindTimeDialog) {
        this.view = recyclerView;
        this.recyclerView = recyclerView2;
        this.dialog = remindTimeDialog;
    }

    // Runs once: scrolls to the selected variant and skips the current frame.
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removing the listener first keeps later frames from jumping back to the selected row
        // after the user scrolls.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.recyclerView.scrollToPosition(this.dialog.selectedIndex);
        return false;
    }
}
