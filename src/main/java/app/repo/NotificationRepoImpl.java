/*
 * Stores notifications through a DAO and keeps an id counter in the private "notifs.prefs"
 * SharedPreferences file. Loading and saving are Completables that do their work on the provider's
 * scheduler only when subscribed. observeNotifications streams the DAO's list mapped by
 * ResultMapper2.
 */
package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.Notification;

import app.db.NotificationsDao;
import whereToGo.ResultMapper2;
import app.repository.NotificationRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import scheduling.SchedulerProvider;

public final class NotificationRepoImpl implements NotificationRepository {

    public final NotificationsDao notificationsDao;

    public final SchedulerProvider schedulers;

    public final SharedPreferences prefs;

    public NotificationRepoImpl(Context appContext, NotificationsDao notificationsDao, SchedulerProvider schedulers) {
        this.notificationsDao = notificationsDao;
        this.schedulers = schedulers;
        SharedPreferences prefs = appContext.getSharedPreferences("notifs.prefs", Context.MODE_PRIVATE);
        this.prefs = prefs;
    }

    @Override
    public Completable loadNotifications() {
        // fromAction defers RepositoryRunnable until subscription, and subscribeOn moves that work
        // off the caller's thread.
        return Completable.fromAction(new RepositoryRunnable(1, this)).subscribeOn(schedulers.getScheduler());
    }

    @Override
    public Observable observeNotifications() {
        Observable stored = notificationsDao.getAll().toObservable();
        Observable mapped = stored.map(new ResultMapper2(8));
        Scheduler scheduler = schedulers.getScheduler();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return mapped.subscribeOn(scheduler);
    }

    @Override
    public Completable saveNotification(Notification notification) {
        // The insert runs in NotificationSaveAction on the scheduler each time the Completable is
        // subscribed.
        return Completable.fromAction(new NotificationSaveAction(this, notification)).subscribeOn(schedulers.getScheduler());
    }

    // Returns the next notification id and advances the stored counter
    @Override
    public synchronized long getLastSyncTime() {
        // Synchronized so two callers never read the same value before either writes it back. A
        // fresh file returns 1 and stores 2. apply writes to disk asynchronously, but the
        // in-memory value updates at once, so the next call reads 2.
        long id = prefs.getLong("NEXT_NOTIFICATION_ID_KEY", 1);
        prefs
            .edit()
            .putLong("NEXT_NOTIFICATION_ID_KEY", id + 1)
            .apply();

        return id;
    }

}
