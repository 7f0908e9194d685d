/*
 * Turns clicks on one view into an RxJava Observable that emits Unit for each click. Each
 * subscription installs a ViewClickDisposable as the view's click listener, and disposing it
 * removes the listener again.
 */
package view.clicks;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickObservable extends Observable<Unit> {
    public final View view;

    public static final class ViewClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Unit> observer;

        public ViewClickDisposable(View view, Observer<? super Unit> observer) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // Clicks that arrive once isDisposed() returns true are dropped, so nothing reaches the
            // observer after that point.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        @Override
        public final void onDispose() {
            // This clears whatever listener the view has at that moment, not only this one.
            view.setOnClickListener(null);
        }
    }

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public final void subscribeActual(Observer<? super Unit> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        if (!util.FlowUtils.checkMainThread(observer)) {
            return;
        }
        ViewClickDisposable listener = new ViewClickDisposable(view, observer);
        // onSubscribe comes before the listener is installed, so the observer holds the disposable
        // before any click can reach it.
        observer.onSubscribe(listener);
        // setOnClickListener replaces any earlier listener, so only the newest subscriber on a
        // view receives clicks.
        view.setOnClickListener(listener);
    }
}
