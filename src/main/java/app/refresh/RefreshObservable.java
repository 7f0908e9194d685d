/*
 * Turns pull-to-refresh gestures on a SwipeRefreshLayout into an RxJava stream that emits
 * Unit.INSTANCE for each refresh. Each subscription installs its own listener, which also serves
 * as the Disposable handed to the observer and removes itself from the layout on dispose.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import util.FlowUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import kotlin.Unit;

public final class RefreshObservable extends Observable<Object> {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshObservable(SwipeRefreshLayout layout) {
        refreshLayout = layout;
    }

    @Override
    public final void subscribeActual(Observer<? super Object> observer) {
        // When checkMainThread returns false the subscription stops here and no listener is
        // installed.
        if (!FlowUtils.checkMainThread(observer)) return;
        RefreshListener listener = new RefreshListener(refreshLayout, observer);
        // onSubscribe comes before the listener is set, so the observer holds the Disposable
        // before any refresh can arrive.
        observer.onSubscribe(listener);
        refreshLayout.setOnRefreshListener(listener);
    }

    public static final class RefreshListener extends MainThreadDisposable implements SwipeRefreshLayout.OnRefreshListener {
        public final SwipeRefreshLayout layout;
        public final Observer<? super Object> observer;

        public RefreshListener(SwipeRefreshLayout layout, Observer<? super Object> observable) {
            this.layout = layout;
            this.observer = observable;
        }

        @Override
        public final void onRefresh() {
            // A refresh that fires after dispose is dropped rather than sent to the observer.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public final void onDispose() {
            // The layout holds a single listener, so clearing it stops all refresh delivery from
            // this layout.
            layout.setOnRefreshListener(null);
        }
    }
}
