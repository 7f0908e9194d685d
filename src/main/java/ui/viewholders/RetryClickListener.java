/*
 * Click handler for the next-page retry button that fires the adapter's retry event.
 */
package ui.viewholders;

import android.view.View;

import events.SingleLiveEvent;
import recycler.BaseAdapter;

public final class RetryClickListener implements View.OnClickListener {
    public final NextPageErrorViewHolder holder;

    public RetryClickListener(NextPageErrorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing if the holder is not attached to an adapter or the adapter has no retry
        // event.
        BaseAdapter adapter = holder.adapter;
        if (adapter != null) {
            SingleLiveEvent singleLiveEvent = adapter.retryEvent;
            if (singleLiveEvent != null) {
                singleLiveEvent.call(new Object());
            }
        }
    }
}
