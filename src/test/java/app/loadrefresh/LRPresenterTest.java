/*
 * Wires a real LRPresenter to a view whose load, refresh and cancel subjects the test fires by
 * hand. The scheduler provider uses the trampoline, so each state is rendered synchronously during
 * onNext. The test presenter hands out a new SingleSubject for each loadModel call and keeps them
 * in order, so a test completes load n through loads.get(n). The view records every rendered
 * state, and assertions read the last one, comparing LRModel by equals.
 */
package app.loadrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.List;

import mvi.Change;
import scheduling.UiSchedulerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Load/refresh cycle through the real presenter: intents in, reduced states out to the view. */
@RunWith(RobolectricTestRunner.class)
public class LRPresenterTest {
    /**
     * Pairs the load/refresh model with the loaded data. withState copies data along, so a state
     * change from the presenter keeps what was loaded.
     */
    static final class VS implements StateProvider {
        final LRModel lr;
        final String data;
        VS(LRModel lr, String data) { this.lr = lr; this.data = data; }
        @Override public LRModel getState() { return lr; }
        @Override public StateProvider withState(LRModel model) { return new VS(model, data); }
    }

    static final class View implements LRPresenterView<VS> {
        final PublishSubject<Object> load = PublishSubject.create(), refresh = PublishSubject.create(),
                cancel = PublishSubject.create();
        final List<VS> states = new ArrayList<>();
        @Override public Observable<Object> cancelEvents() { return cancel; }
        @Override public Observable<Object> loadEvents() { return load; }
        @Override public Observable<Object> refreshEvents() { return refresh; }
        @Override public void render(VS state) { states.add(state); }
        VS last() { return states.get(states.size() - 1); }
    }

    static final class Presenter extends LRPresenter<Object, String, VS, View> {
        final List<SingleSubject<String>> loads = new ArrayList<>();
        /**
         * Java runs this field initializer after the super constructor, and getStates returns this
         * one observable on every call.
         */
        final Observable changes = LRPresenter.mergeStreams(this);
        Presenter() {
            // isOnUi returning true together with the trampoline scheduler runs UI work at once on
            // the calling thread, so view.last() is current right after each onNext.
            super(new UiSchedulerProvider() {
                @Override public boolean isOnUi() { return true; }
                @Override public Scheduler getUiScheduler() { return Schedulers.trampoline(); }
            });
        }
        /**
         * The data starts as null next to the presenter's emptyState.
         */
        @Override public VS getInitialState() { return new VS(emptyState, null); }
        @Override public Observable<Change> getStates() { return changes; }
        /**
         * Replaces only the data and keeps the lr of the incoming state.
         */
        @Override public VS onModelLoaded(VS state, String model) { return new VS(state.lr, model); }
        @Override public Single<String> loadModel(Object input) {
            // Each call returns a new pending subject, so nothing completes until the test calls
            // onSuccess or onError on it.
            SingleSubject<String> load = SingleSubject.create();
            loads.add(load);
            return load;
        }
    }

    Presenter presenter;
    View view;

    @Before public void attach() {
        presenter = new Presenter();
        view = new View();
        // A fresh presenter and view for each test, so load indexes start at 0.
        presenter.attachView(view);
    }

    @Test public void loadShowsLoadingThenDataOrError() {
        view.load.onNext(1);
        // While the first load runs, the state is loading and refresh is not possible.
        assertTrue(view.last().lr.loading);
        assertFalse(view.last().lr.canRefresh);
        presenter.loads.get(0).onSuccess("A");
        // After success the state is neither loading nor in error, and refresh becomes possible.
        assertEquals(new LRModel(false, null, true, false, null), view.last().lr);
        assertEquals("A", view.last().data);

        Exception failure = new Exception("down");
        view.load.onNext(1);
        presenter.loads.get(1).onError(failure);
        // A failed load shows the error and disables refresh, while the data from the earlier
        // success stays A.
        assertEquals(new LRModel(false, failure, false, false, null), view.last().lr);
        assertEquals("A", view.last().data);
    }

    @Test public void refreshKeepsDataAndReportsItsErrorAsEvent() {
        view.load.onNext(1);
        presenter.loads.get(0).onSuccess("A");
        // Subscribed after the first load, so only refresh events are captured.
        TestObserver<Object> events = presenter.events.test();

        view.refresh.onNext(1);
        // Refresh keeps the loaded flags and data and only sets the refreshing flag.
        assertEquals(new LRModel(false, null, true, true, null), view.last().lr);
        assertEquals("A", view.last().data);
        presenter.loads.get(1).onSuccess("B");
        assertEquals(new LRModel(false, null, true, false, null), view.last().lr);
        assertEquals("B", view.last().data);

        Exception failure = new Exception("down");
        view.refresh.onNext(1);
        presenter.loads.get(2).onError(failure);
        // A refresh failure goes into the fifth field and leaves the load error null and the data
        // B. It is also emitted once on events.
        assertEquals(new LRModel(false, null, true, false, failure), view.last().lr);
        assertEquals("B", view.last().data);
        events.assertValue(new RefreshState.RefreshingError(failure));
    }

    @Test public void cancelStopsRefreshAndDropsItsResult() {
        view.load.onNext(1);
        presenter.loads.get(0).onSuccess("A");
        view.refresh.onNext(1);
        // Cancel during a refresh clears refreshing and drops the pending load, so loads.get(1)
        // has no observers and its result can never arrive.
        view.cancel.onNext(1);
        assertFalse(view.last().lr.refreshing);
        assertFalse(presenter.loads.get(1).hasObservers());
        int rendered = view.states.size();
        // A second cancel with nothing running renders no new state.
        view.cancel.onNext(1);
        assertEquals(rendered, view.states.size());
        assertEquals("A", view.last().data);
        assertNull(view.last().lr.refreshingError);
        assertSame(view.last(), view.states.get(rendered - 1));
    }
}
