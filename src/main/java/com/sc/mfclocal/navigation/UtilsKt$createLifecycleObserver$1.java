package com.sc.mfclocal.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.browser.e;

import pf.c_2;
import pf.d_2;

/**
 * Pause and resume map to the handler's b and a. On every resume, a gets the same argument that
 * was given to the constructor.
 */
public final class UtilsKt$createLifecycleObserver$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        this.handler.b();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.handler.a(argument);
    }

    public final c_2 argument;
    public final d_2 handler;

    public UtilsKt$createLifecycleObserver$1(d_2 launchHandler, e launchArgument) {
        this.handler = launchHandler;
        this.argument = launchArgument;
    }
}
