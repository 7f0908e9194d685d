/*
 * Manages notifications for the tickets stored in the private "tickets.prefs" file, read through a
 * TicketsCache. loadTickets returns the stored list or fails with NoCacheException. refresh
 * reschedules every stored ticket's notification through setNotification, and the Completable from
 * observeLoading cancels them all through RepositoryRunnable kind 2. setNotification picks a delay
 * from the user's session setting, then either schedules the notification with AlarmHelper or
 * cancels it.
 */
package app.repo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import android.content.Context;
import android.content.SharedPreferences;

import app.alarm.AlarmHelper;
import app.api.ApiHelper;
import app.data.CacheStore;
import app.data.FilialMapper;
import app.flow.ValidationPatterns;
import app.repository.TicketRepository;
import app.repository.UserSessionStore;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import scheduling.SchedulerProvider;
import logging.RemoteConfigLog;

import com.sc.mfclocal.model.entity.TicketItem;
import com.sc.mfclocal.model.exception.NoCacheException;

import java.util.Date;
import java.util.List;

public final class TicketsRepositoryImpl implements TicketRepository {
    /**
     * Index 0 names "ticketsOnDevice". RepositoryRunnable reads this same entry when cancelling.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final AlarmHelper alarms;
    public final TicketsCache ticketsCache;
    public final SchedulerProvider schedulers;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(TicketsRepositoryImpl.class, "ticketsOnDevice", "getTicketsOnDevice()Ljava/util/List;", 0);
        $$delegatedProperties = properties;
    }

    public TicketsRepositoryImpl(Context appContext, SchedulerProvider modelSchedulersProvider, AlarmHelper alarmHelper, ApiHelper apiHelper) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(modelSchedulersProvider, "modelSchedulersProvider");
        Intrinsics.checkNotNullParameter(alarmHelper, "alarmHelper");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        this.schedulers = modelSchedulersProvider;
        this.alarms = alarmHelper;
        SharedPreferences prefs = appContext.getSharedPreferences("tickets.prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "appContext.getSharedPref\u2026s\", Context.MODE_PRIVATE)");
        Gson adapter = new Gson();
        this.ticketsCache = new TicketsCache(prefs, adapter);
        PublishSubject.create();
    }

    @Override
    public final Completable observeLoading() {
        RepositoryRunnable runnable = new RepositoryRunnable(2, this);
        // No scheduler is applied, so the cancelling runs on whatever thread subscribes.
        return Completable.fromAction(runnable);
    }

    @Override
    public final void refresh() {
        Iterable tickets = (List) this.ticketsCache.getValue(this, $$delegatedProperties[0]);
        // With nothing stored, refresh does nothing and schedules no notifications.
        if (tickets != null) {
            for (TicketItem ticketItem : (Iterable<TicketItem>) tickets) {
                setNotification(ticketItem.getUuid(), ticketItem.getVisitTime());
            }
        }
    }

    @Override
    public final Single<List<TicketItem>> loadTickets() {
        List list = (List) this.ticketsCache.getValue(this, $$delegatedProperties[0]);
        Single tickets;
        if (list != null) {
            tickets = Single.just(list);
        } else {
            tickets = null;
        }
        // An empty stored list is still emitted as a success. Only a missing list becomes
        // NoCacheException.
        return tickets == null ? Single.error(new NoCacheException()) : tickets;
    }

    private void setNotification(final String ticketUuid, final Date ticketDate) {
        Intrinsics.checkNotNullParameter(ticketUuid, "ticketUuid");
        Intrinsics.checkNotNullParameter(ticketDate, "ticketDate");
        List<Integer> allowedDelays = ValidationPatterns.ALLOWED_DELAYS;
        final CacheStore diManager = FilialMapper.diManager;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (diManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diManager");
            throw null;
        }
        // The session store is fetched from the global DI holder on every call.
        final UserSessionStore userSessionStore = (UserSessionStore) diManager.primaryCache.outer.userSessionStoreProvider.get();
        // The user's chosen reminder delay, in minutes; negative means no reminder.
        final int minutes = ((Number) allowedDelays.get(((Number) userSessionStore.getSessionState().readValue()).intValue())).intValue();
        if (minutes < 0) {
            this.alarms.cancelNotification(ticketUuid);
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.log("`TicketsRepo`Impl#setNotification minutes < 0");
            return;
        }
        final Date notificationDate = com.ashokvarma.bottomnavigation.a_2.A(ticketDate, minutes);
        // Only a notification time strictly after now is scheduled. A time equal to or before now
        // falls through to cancellation below.
        if (notificationDate.compareTo(new Date()) > 0) {
            String tag = RemoteConfigLog.tag;
            RemoteConfigLog.log("TicketsRepoImpl#setNotification alarmHelper.scheduleNotification");
            this.alarms.scheduleNotification(ticketUuid, notificationDate);
            return;
        }
        String tag = RemoteConfigLog.tag;
        RemoteConfigLog.log("TicketsRepoImpl#setNotification notificationDate < Date()");
        this.alarms.cancelNotification(ticketUuid);
    }

    @Override
    public final Completable observeError() {
        TicketsClearTask task = new TicketsClearTask(1, this);
        // Unlike observeLoading, this Completable is subscribed on the model scheduler.
        return Completable.fromAction(task).subscribeOn(this.schedulers.getScheduler());
    }
}
