/*
 * Gson request body describing the device: its identifiers, an OS string built from Build.VERSION,
 * a fixed app version, and optional screen settings in the nested Settings class. Both classes
 * implement value equality, and hashCode and equals cover the same fields, so equal objects always
 * hash alike.
 */
package devicedata;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceDataRequest {

    @SerializedName("device_id")
    public final String deviceId;
    @SerializedName("device_token")
    public final String deviceToken;
    @SerializedName("os")
    public final String operationSystem;
    @SerializedName("app_ver")
    public final String appVersion;
    public final Settings settings;

    public DeviceDataRequest(String deviceId, String deviceToken, Settings settings) {
        // Built here rather than passed in: SDK_INT 33 with RELEASE "13", for example, gives
        // "Android 33 (13)".
        String operationSystem = android.support.v4.media.b_2.i("Android ").append(Build.VERSION.SDK_INT).append(" (")
                .append(Build.VERSION.RELEASE).append(')').toString();
        Intrinsics.checkNotNullParameter(operationSystem, "operationSystem");
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.operationSystem = operationSystem;
        // A fixed value that is never taken from the caller.
        this.appVersion = "1.3.3";
        this.settings = settings;
    }

    @Override
    public final int hashCode() {
        String str = this.deviceId;
        // A 31-based polynomial in which null fields contribute 0. Expanded, the result is
        // h(deviceId)*31^4 + h(deviceToken)*31^3 + h(operationSystem)*31^2 + h(appVersion)*31 +
        // h(settings), wrapping on int overflow.
        int hash = (str != null ? str.hashCode() : 0) * 31;
        str = this.deviceToken;
        hash = (hash + (str != null ? str.hashCode() : 0)) * 31;
        int hashWithSeed = hash;
        str = this.operationSystem;
        // operationSystem and appVersion are always set by the constructor, so they need no null
        // check.
        hashWithSeed = (str.hashCode() + hashWithSeed) * 31;
        hashWithSeed = (this.appVersion.hashCode() + hashWithSeed) * 31;
        return hashWithSeed + (this.settings != null ? this.settings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.b_2.i("DeviceDataRequest(deviceId=").append(this.deviceId).append(", deviceToken=")
                .append(this.deviceToken).append(", operationSystem=").append(this.operationSystem).append(", appVersion=")
                .append(this.appVersion).append(", settings=").append(this.settings).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceDataRequest)) return false;
            // Intrinsics.areEqual treats two nulls as equal, which matches the 0 hash given to
            // null fields.
            if (!Intrinsics.areEqual(this.deviceId, ((DeviceDataRequest) other).deviceId)) return false;
            if (!Intrinsics.areEqual(this.deviceToken, ((DeviceDataRequest) other).deviceToken)) return false;
            if (!Intrinsics.areEqual(this.operationSystem, ((DeviceDataRequest) other).operationSystem)) return false;
            if (!Intrinsics.areEqual(this.appVersion, ((DeviceDataRequest) other).appVersion)) return false;
            return Intrinsics.areEqual(this.settings, ((DeviceDataRequest) other).settings);
        }
        return true;
    }

    public static final class Settings {
        public final String device;
        public final String resolution;

        /**
         * device comes from Build.MODEL; a null MODEL or a null resolution throws before any field
         * is set.
         */
        public Settings(String string) {
            String device = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(device, "MODEL");
            Intrinsics.checkNotNullParameter(string, "resolution");
            this.device = device;
            this.resolution = string;
        }

        @Override
        public final int hashCode() {
            // Both fields are non-null after construction, so there are no null checks.
            return this.device.hashCode() * 31 + this.resolution.hashCode();
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.h(android.support.v4.media.b_2.i("Settings(device=").append(this.device)
                    .append(", resolution="), this.resolution, ')');
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DeviceDataRequest.Settings)) return false;
                if (!Intrinsics.areEqual(this.device, ((DeviceDataRequest.Settings) other).device)) return false;
                return Intrinsics.areEqual(this.resolution, ((DeviceDataRequest.Settings) other).resolution);
            }
            return true;
        }
    }
}
