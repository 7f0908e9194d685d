package bindingcallback;

/** Data-binding click relay ({@link app.callback.ClickListener}) whose callback method is onCallbackClick. */
public final class ClickListener extends app.callback.ClickListener {
    public interface Callback extends app.callback.ClickListener.Callback {
        void onCallbackClick(int sourceId);

        @Override
        default void onClick(int sourceId) {
            onCallbackClick(sourceId);
        }
    }

    public ClickListener(Callback callback, int sourceId) {
        super(callback, sourceId);
    }
}
