package com.sc.mfclocal.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import pf.Navigator;
import pf.NavigatorHolder;

/**
 * Pause removes the navigator from the holder and resume sets it again. On every resume the holder
 * gets the same navigator that was given to the constructor.
 */
public final class UtilsKt$createLifecycleObserver$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        this.handler.removeNavigator();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.handler.setNavigator(argument);
    }

    public final Navigator argument;
    public final NavigatorHolder handler;

    public UtilsKt$createLifecycleObserver$1(NavigatorHolder launchHandler, Navigator launchArgument) {
        this.handler = launchHandler;
        this.argument = launchArgument;
    }
}
