package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/** The app's logger: every message goes to logcat, by default under TAG. */
public final class RemoteConfigLog {
    public static final String TAG = "mfc";
    public static final String tag = TAG;

    private RemoteConfigLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    /** The message is built only here, when it is logged. */
    public static void log(String tag, Function0<?> message) {
        Log.d(tag, String.valueOf(message.invoke()));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
