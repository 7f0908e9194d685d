/*
 * Fixes five of the Application.ActivityLifecycleCallbacks methods as final no-ops whose only work
 * is checking that their arguments are non-null. Subclasses can't override those five and must
 * supply onActivityResumed and onActivityPaused, the remaining abstract callbacks.
 */
package activitycallbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // outState is checked as well, so a null bundle throws here instead of being ignored.
        Intrinsics.checkParameterIsNotNull(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
    }

}
