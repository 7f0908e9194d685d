package app.callback;

import android.view.View;

/**
 * Data-binding click relay: passes the source id it was built with to the binding's callback. The relays in
 * bindingcallback, callback and listener are this one under the callback method names their bindings use.
 */
public class ClickListener implements View.OnClickListener {
    /** Bindings override one of the two; the other stays a no-op. */
    public interface Callback {
        default void onClick(int sourceId) {
        }

        default void handleCallback(int sourceId) {
        }
    }

    private final Callback callback;
    private final int sourceId;

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId);
        callback.handleCallback(sourceId);
    }
}
