/*
 * Change events for the notifications screen; its nested subtype carries a complete list of
 * notifications, which NotificationsViewModel.reduce turns into the next view state.
 */
package app.notifications;

import com.sc.mfclocal.model.entity.Notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import mvi.Change;

public abstract class NotificationsChange implements Change {

    /**
     * Equality and hash depend on the list only, so two changes with equal lists are equal.
     */
    public static final class NotificationsListChanged extends NotificationsChange {

        public final List<Notification> notifications;

        @Override
        public String toString() {
            return "NotificationsListChanged(notifications=" + notifications + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NotificationsListChanged)) {
                return false;
            }
            NotificationsListChanged other = (NotificationsListChanged) o;
            if (!Intrinsics.areEqual(notifications, other.notifications)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return notifications.hashCode();
        }

        public NotificationsListChanged(List<Notification> notifications) {
            // A null list is rejected here, which lets hashCode call the list without a guard.
            Intrinsics.checkNotNullParameter(notifications, "notifications");
            this.notifications = notifications;
        }
    }
}
