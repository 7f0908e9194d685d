package com.jalnenex.circular_reveal_dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Confirm listener of the reveal dialog (subclasses override d()), and a holder of small static
 * helpers the release build merged into it.
 */
public class g_2 {
    /** FragmentArgs' injector, loaded on first use (app.browser.FragmentArgsInitializer). */
    public static ui.args.Injector s;

    /** Called when the dialog is confirmed; does nothing unless overridden. */
    public void d() {
    }

    public static <T> MutableStateFlow<T> h(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static void k(Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
    }

    /**
     * Disposes the subscription at the event that mirrors the one the owner is in or going through
     * (an owner's state moves after its callback): made in onResume or while resumed, at pause; in
     * onStart, at stop; in onCreate, at destroy; an owner already destroyed disposes it at once.
     */
    public static void n(final Disposable disposable, LifecycleOwner owner) {
        final Lifecycle lifecycle = owner.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        Lifecycle.Event made = state == Lifecycle.State.RESUMED ? Lifecycle.Event.ON_RESUME : Lifecycle.Event.upFrom(state);
        if (made == null) {
            disposable.dispose();
            return;
        }
        final Lifecycle.Event end = Lifecycle.Event.downFrom(made.getTargetState());
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == end) {
                    disposable.dispose();
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    public static void m(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
