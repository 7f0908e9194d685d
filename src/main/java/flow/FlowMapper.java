/*
 * Rx consumer that turns each received value into one SendSuccess event on the presenter's events
 * stream, ignoring the value itself.
 */
package flow;

import io.reactivex.functions.Consumer;

import feedback.FeedbackEvent;
import mvi.ViewModelPresenter;

/** After a feedback send succeeds, tells the view with SendSuccess. */
public final class FlowMapper implements Consumer<Object> {
    public final int kind;
    public final ViewModelPresenter presenter;

    public FlowMapper(int kind, ViewModelPresenter presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object sent) {
        // Fires once per call, so it belongs only on the successful-send path.
        presenter.events.onNext(FeedbackEvent.SendSuccess.INSTANCE);
    }
}
