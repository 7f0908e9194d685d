package callback;

/** Data-binding click relay ({@link app.callback.ClickListener}) whose callback method is onClick. */
public final class ClickListener extends app.callback.ClickListener {
    public interface Callback extends app.callback.ClickListener.Callback {
        @Override
        void onClick(int sourceId);
    }

    public ClickListener(Callback callback, int sourceId) {
        super(callback, sourceId);
    }
}
