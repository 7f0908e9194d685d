package listener;

import android.view.View;

/** Data-binding click relay: passes the source id it was built with to the binding's callback. */
public final class ClickListener implements View.OnClickListener {
    public interface Callback {
        void handleClick(int sourceId);
    }

    private final Callback callback;
    private final int sourceId;

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId);
    }
}
