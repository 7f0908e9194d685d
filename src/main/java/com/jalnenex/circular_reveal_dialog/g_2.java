package com.jalnenex.circular_reveal_dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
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

    /** Disposes the subscription when the owner is destroyed. */
    public static void n(final Disposable disposable, LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                disposable.dispose();
            }
        });
    }

    public static void m(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
