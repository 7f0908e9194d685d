/*
 * Notification store: a synchronous last sync time as a long, saving one Notification, loading,
 * and an Observable stream.
 */
package app.repository;

import com.sc.mfclocal.model.entity.Notification;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface NotificationRepository {

    long getLastSyncTime();

    Completable saveNotification(Notification notification);

    Completable loadNotifications();

    Observable observeNotifications();
}
