package com.sc.mfclocal.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import bd.i_2;

import wc.c_2;

/**
 * Calls e() on the stored object at every ON_PAUSE. Nothing reverses this on resume.
 */
public final class RxUtilsKt$disposeOnPause$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void on() {
        this.disposable.e();
    }

    public final c_2 disposable;

    public RxUtilsKt$disposeOnPause$1(i_2 observer) {
        this.disposable = observer;
    }
}
