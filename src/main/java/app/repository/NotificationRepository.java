package app.repository;

import com.sc.mfclocal.model.entity.Notification;

import gd.q0_2;

/**
 * getLastSyncTime returns a plain long rather than an asynchronous handle.
 */
public interface NotificationRepository {

    long getLastSyncTime();

    cd.h_2 saveNotification(Notification notification);

    cd.h_2 loadNotifications();

    q0_2 observeNotifications();
}
