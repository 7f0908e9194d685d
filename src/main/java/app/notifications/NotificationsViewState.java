/*
 * Immutable state of the notifications screen: a null list means not loaded yet, and an empty list
 * means there are no notifications. Equality and hash follow the list, so equal lists give equal
 * states.
 */
package app.notifications;

import com.sc.mfclocal.model.entity.Notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NotificationsViewState {

    public final List<Notification> notifications;

    @Override
    public String toString() {
        return "NotificationsViewState(notifications=" + notifications + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationsViewState)) {
            return false;
        }
        NotificationsViewState other = (NotificationsViewState) o;
        if (!Intrinsics.areEqual(notifications, other.notifications)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Notification> it = notifications;
        // A null list, the loading state, hashes to 0.
        return (it == null ? 0 : it.hashCode());
    }

    public NotificationsViewState(List<Notification> notifications) {
        // No null check here, since null stands for the loading state.
        this.notifications = notifications;
    }
}
