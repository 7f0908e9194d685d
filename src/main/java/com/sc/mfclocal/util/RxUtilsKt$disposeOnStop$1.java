/*
 * Lifecycle observer whose ON_STOP handler keeps no state and throws a NullPointerException when
 * invoked.
 */
package com.sc.mfclocal.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class RxUtilsKt$disposeOnStop$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void on() {
        throw null;
    }


}
