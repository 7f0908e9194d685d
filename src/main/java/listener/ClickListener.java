package listener;

/** Data-binding click relay ({@link app.callback.ClickListener}) whose callback method is handleClick. */
public final class ClickListener extends app.callback.ClickListener {
    public interface Callback extends app.callback.ClickListener.Callback {
        void handleClick(int sourceId);

        @Override
        default void onClick(int sourceId) {
            handleClick(sourceId);
        }
    }

    public ClickListener(Callback callback, int sourceId) {
        super(callback, sourceId);
    }
}
