/*
 * Lifecycle observer whose ON_DESTROY handler keeps no state and throws a NullPointerException
 * when called.
 */
package com.sc.mfclocal.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class RxUtilsKt$disposeOnDestroy$1 implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void on() {
        throw null;
    }


}
