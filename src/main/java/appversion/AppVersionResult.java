/*
 * Pairs an app version string with a fixed store page address and gives the pair value semantics:
 * equality compares both fields, hashing mixes both, and toString lists them.
 */
package appversion;

import android.support.v4.media.b_2;

import androidx.fragment.app.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionResult {
    public final String appUrl;
    public final String appVersion;

    /**
     * Only the version varies between instances; appUrl is always the same literal, so equal
     * versions mean equal results.
     */
    public AppVersionResult(String str) {
        this.appVersion = str;
        this.appUrl = "https://play.google.com/store/apps/details?id=com.example.app&hl=ru";
    }

    @Override
    public final String toString() {
        StringBuilder builder = b_2.i("AppVersionResult(appVersion=");
        builder.append(this.appVersion);
        builder.append(", appUrl=");
        return a_2.e(builder, appUrl, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionResult)) {
            return false;
        }

        AppVersionResult other = (AppVersionResult) obj;
        if (!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appUrl, other.appUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null appVersion counts as 0, so the hash is then just appUrl's hash; appUrl needs no
        // null check because the constructor always sets a literal.
        return this.appUrl.hashCode() + ((this.appVersion == null ? 0 : this.appVersion.hashCode()) * 31);
    }
}
