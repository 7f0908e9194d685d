package app.util.exception;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class SuppressionStrategy extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // addSuppressed is only used when the SDK is unknown or at least 19
        if (!(AndroidSdkVersion.SDK_INT_VERSION != null && AndroidSdkVersion.SDK_INT_VERSION < 19)) {
            cause.addSuppressed(exception);
        } else {
            // Only below SDK 19, where addSuppressed is unavailable.
            super.addSuppressed(cause, exception);
        }
    }

    public static final class AndroidSdkVersion {
        public static final Integer SDK_INT_VERSION;

        static {
            Integer it;
            try {
                // Reflection lets this class load where android.os.Build is absent. Any failure
                // leaves the version null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                it = (obj instanceof Integer) ? (Integer) obj : null;
            } catch (Throwable th) {
                it = null;
            }
            // Only positive values are kept. Zero or negative becomes null, which addSuppressed treats
            // as unknown and so uses addSuppressed.
            SDK_INT_VERSION = it == null ? null : (((Number) it).intValue() > 0 ? 1 : null) != null ? it : null;
        }
    }
}
