/*
 * Binds an RxJava LambdaObserver to the ON_PAUSE event of whichever lifecycle this observer is
 * added to.
 */
package com.sc.mfclocal.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;

/**
 * Disposes the stored object at every ON_PAUSE. Nothing reverses this on resume.
 */
public final class RxUtilsKt$disposeOnPause$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void on() {
        this.disposable.dispose();
    }

    public final Disposable disposable;

    /**
     * The observer is kept only as a Disposable; nothing but its dispose call is used.
     */
    public RxUtilsKt$disposeOnPause$1(LambdaObserver observer) {
        this.disposable = observer;
    }
}
