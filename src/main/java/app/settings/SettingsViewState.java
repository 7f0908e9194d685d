/*
 * Holds one immutable settings state, compared by value over all four fields. reduce builds a new
 * state for each change, so equal states compare equal and hash alike.
 */
package app.settings;

import java.util.Objects;

/** What the settings screen shows: the two switches, the reminder time index and whether stored data is being cleared. */
public final class SettingsViewState {
    public final boolean pushNotifications;
    public final boolean emailNotifications;
    /** Index into ValidationPatterns.ALLOWED_DELAYS. */
    public final int remindTimeIndex;
    public final boolean isClearing;

    public SettingsViewState(boolean pushNotifications, boolean emailNotifications, int remindTimeIndex, boolean isClearing) {
        this.pushNotifications = pushNotifications;
        this.emailNotifications = emailNotifications;
        this.remindTimeIndex = remindTimeIndex;
        this.isClearing = isClearing;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof SettingsViewState)) return false;
        SettingsViewState s = (SettingsViewState) o;
        return pushNotifications == s.pushNotifications && emailNotifications == s.emailNotifications
                && remindTimeIndex == s.remindTimeIndex && isClearing == s.isClearing;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(pushNotifications, emailNotifications, remindTimeIndex, isClearing);
    }

    @Override
    public String toString() {
        return "SettingsViewState(push=" + pushNotifications + ", email=" + emailNotifications + ", remindTimeIndex="
                + remindTimeIndex + ", isClearing=" + isClearing + ")";
    }
}
