package common;

import android.content.Context;

/** Resource lookups for the Crashlytics helpers. */
public final class CrashlyticsResources {
    private CrashlyticsResources() {
    }

    /** The id of the named resource of the given type in the app's package, or 0 when absent. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
