package view.clicks;

import android.view.View;

import ee.i_2;

import tc.m_2;
import tc.p_2;

import td.h_2;

/**
 * Builds one ViewClickDisposable per subscription, tying a single View to one observer.
 */
public final class ViewClickObservable extends m_2<h_2> {
    public final View view;

    public static final class ViewClickDisposable extends uc.a_2 implements View.OnClickListener {
        public final View view;
        public final p_2<? super h_2> observer;

        public ViewClickDisposable(View view, p_2<? super h_2> observer) {
            i_2.f(view, "view");
            i_2.f(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        public final void onClick(View v) {
            i_2.f(v, "v");
            // Clicks that arrive once b() returns true are dropped, so nothing reaches the
            // observer after that point.
            if (!b()) {
                observer.d(h_2.a);
            }
        }

        @Override
        public final void c() {
            // This clears the view's only click-listener slot, whatever listener currently sits
            // there.
            view.setOnClickListener(null);
        }
    }

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public final void s(p_2<? super h_2> observer) {
        i_2.f(observer, "observer");
        // When this check fails, nothing is created and no listener is attached.
        if (!util.FlowUtils.checkMainThread(observer)) {
            return;
        }
        ViewClickDisposable listener = new ViewClickDisposable(view, observer);
        // The disposable reaches the observer before the view gets the listener, so no click can
        // reach an observer that has not received it yet.
        observer.c(listener);
        view.setOnClickListener(listener);
    }
}
