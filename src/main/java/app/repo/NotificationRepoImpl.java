package app.repo;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.Notification;

import app.db.NotificationsDao;
import whereToGo.ResultMapper2;
import app.repository.NotificationRepository;

import gd.q0_2;

import scheduling.SchedulerProvider;

public final class NotificationRepoImpl implements NotificationRepository {

    public final NotificationsDao notificationsDao;

    public final SchedulerProvider schedulers;

    public final SharedPreferences prefs;

    public NotificationRepoImpl(Context appContext, NotificationsDao notificationsDao, SchedulerProvider schedulers) {
        this.notificationsDao = notificationsDao;
        this.schedulers = schedulers;
        // A private preferences file that holds only the notification id counter.
        SharedPreferences prefs = appContext.getSharedPreferences("notifs.prefs", Context.MODE_PRIVATE);
        this.prefs = prefs;
    }

    @Override
    public cd.h_2 loadNotifications() {
        return new cd.d_2(new RepositoryRunnable(1, this)).f(schedulers.getScheduler());
    }

    @Override
    public q0_2 observeNotifications() {
        gd.t_2 stored = new gd.t_2<>(notificationsDao.getAll());
        gd.y_2 mapped = new gd.y_2<>(stored, new ResultMapper2(8));
        tc.q scheduler = schedulers.getScheduler();
        // A missing scheduler fails here, before any chain is returned.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new q0_2<>(mapped, scheduler);
    }

    @Override
    public cd.h_2 saveNotification(Notification notification) {
        return new cd.d_2(new NotificationSaveAction(this, notification)).f(schedulers.getScheduler());
    }

    // Returns the next notification id and advances the stored counter
    @Override
    public synchronized long getLastSyncTime() {
        // synchronized stops concurrent callers from getting the same id. The first call returns 1
        // and stores 2. apply updates the in-memory value at once and writes to disk later.
        long id = prefs.getLong("NEXT_NOTIFICATION_ID_KEY", 1);
        prefs
            .edit()
            .putLong("NEXT_NOTIFICATION_ID_KEY", id + 1)
            .apply();

        return id;
    }

}
