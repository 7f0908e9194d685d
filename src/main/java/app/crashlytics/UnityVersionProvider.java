/*
 * Looks up a version string from an app string resource on the first getUnityVersion call and
 * keeps the result for later calls. A missing resource is kept too, as null. Once resolved, later
 * calls read only the cached field and never touch resources again.
 */
package app.crashlytics;

import android.content.Context;
import android.util.Log;

import common.CrashlyticsResources;
import app.fragment.effects.SpecialEffectsUtils;

public final class UnityVersionProvider {

    public final Context context;
    /**
     * Set after the first lookup whether or not the resource exists, so a missing resource is
     * remembered as null and is not searched for again.
     */
    public boolean unityVersionResolved;

    public String unityVersion;

    public UnityVersionProvider(Context context) {
        this.context = context;
        this.unityVersionResolved = false;
    }

    public final String getUnityVersion() {
        if (!this.unityVersionResolved) {
            Context context = this.context;
            int resourceId = CrashlyticsResources.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            String localVersion = null;
            // A zero id is treated as an absent resource, which leaves the cached version null.
            if (resourceId != 0) {
                localVersion = context.getResources().getString(resourceId);
                String unityVersionMessage = SpecialEffectsUtils.concatStrings("Unity Editor version is: ", localVersion);
                // Level 2 is Log.VERBOSE, so the line is written only when the Crashlytics tag is
                // loggable at verbose level.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", unityVersionMessage, null);
                }
            }
            this.unityVersion = localVersion;
            this.unityVersionResolved = true;
        }
        String version = this.unityVersion;
        return (version != null) ? version : null;
    }
}
