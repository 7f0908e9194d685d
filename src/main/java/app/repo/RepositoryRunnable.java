/*
 * Shares one Action class among four repository and view-model jobs, chosen by kind, and casts
 * target to the type each job needs. Kind 0 clears the feedback draft, 1 calls updateAll on the
 * notifications DAO, 2 cancels notifications for the stored tickets, and any other value emits
 * CacheCleared on a settings view model. Callers must pair each kind with a matching target, or
 * run throws ClassCastException.
 */
package app.repo;

import io.reactivex.functions.Action;
import android.content.SharedPreferences;

import com.sc.mfclocal.model.entity.TicketItem;

import mvi.ViewModelPresenter;
import app.settings.SettingsEvent;
import app.settings.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

/** Runs one of several repository actions, chosen by {@code kind}, on {@code target}. */
public final class RepositoryRunnable implements Action {
    public final Object target;
    public final int kind;

    public RepositoryRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Clears the stored feedback draft.
                FeedbackRepositoryImpl owner = (FeedbackRepositoryImpl) target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FeedbackDraftCache cache = owner.draftCache;
                KProperty<Object> property = FeedbackRepositoryImpl.$$delegatedProperties[0];
                // Locking the cache object matches its synchronized getValue, so a read cannot run
                // while value and the preference removal are being changed.
                synchronized (cache) {
                    Intrinsics.checkNotNullParameter(property, "property");
                    // A non-null wrapper is stored, so later getValue calls take the cached branch
                    // and stop reading preferences.
                    cache.value = new app.util.Point2<>(null);
                    SharedPreferences.Editor editor = cache.preferences.edit();
                    editor.remove("draft");
                    editor.apply();
                }
                return;
            }
            case 1: {
                NotificationRepoImpl repo = (NotificationRepoImpl) target;
                Intrinsics.checkNotNullParameter(repo, "this$0");
                repo.notificationsDao.updateAll();
                return;
            }
            case 2: {
                // Cancels the notifications of all stored tickets.
                TicketsRepositoryImpl repo = (TicketsRepositoryImpl) target;
                KProperty<Object>[] properties = TicketsRepositoryImpl.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(repo, "this$0");
                Iterable tickets = (List) repo.ticketsCache.getValue(repo, TicketsRepositoryImpl.$$delegatedProperties[0]);
                // A null result means no stored list, so nothing is cancelled. An empty list also
                // cancels nothing.
                if (tickets != null) {
                    for (TicketItem item : (Iterable<TicketItem>) tickets) {
                        repo.alarms.cancelNotification(item.getUuid());
                    }
                }
                return;
            }
            default: {
                ViewModelPresenter viewModel = (SettingsViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.events.onNext(SettingsEvent.CacheCleared.INSTANCE);
                return;
            }
        }
    }
}
