package com.sc.mfclocal.navigation

import androidx.lifecycle.LifecycleObserver
import pf.Navigator
import pf.NavigatorHolder

/** Sets the navigator on resume and removes it on pause. */
fun createLifecycleObserver(holder: NavigatorHolder, navigator: Navigator): LifecycleObserver =
    `UtilsKt$createLifecycleObserver$1`(holder, navigator)
