/*
 * Runs the notification queries by hand against a Room database. Each write runs in its own
 * transaction, whether it is an insert through the insertion adapter or a delete through execute.
 * The id-list delete compiles a new statement sized to its list. getAll returns a Flowable that
 * queries once on subscribe, and again whenever the invalidation tracker reports a change to the
 * notifications table.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.NotificationEntity;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Written by hand in the shape of Room's generated code; values are bound as parameters. */
public final class NotificationsDao_Impl implements NotificationsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
    private final SharedSQLiteStatement __preparedStmtOfUpdateAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    public NotificationsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE gives the interface's REPLACE rule: inserting an id that already
                // exists overwrites that row.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`date`,`title`,`text`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
                // Indexes are 1-based and follow the column order of createQuery.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.date);
                stmt.bindString(3, value.title);
                stmt.bindString(4, value.text);
            }
        };
        // A SharedSQLiteStatement compiles its query once and lends it out, so each acquire must
        // be paired with a release.
        this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM notifications";
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM notifications WHERE date >= ?";
            }
        };
    }

    @Override
    public void insert(NotificationEntity notification) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationEntity.insert(notification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll() {
        // The release in finally hands the statement back even when the delete throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
        try {
            execute(_stmt);
        } finally {
            __preparedStmtOfUpdateAll.release(_stmt);
        }
    }

    @Override
    public void update(long since) {
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // since is bound fresh on each call onto the shared statement; since=1000 deletes the rows
        // whose date is 1000 or later.
        _stmt.bindLong(1, since);
        try {
            execute(_stmt);
        } finally {
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public void deleteNotifications(List<Long> ids) {
        // There is one placeholder per id, so the statement is built and compiled on each call:
        // ids [3, 7] give IN (?,?), with 3 bound at index 1 and 7 at index 2.
        StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("DELETE FROM notifications WHERE id IN (");
        StringUtil.appendPlaceholders(_sql, ids.size());
        _sql.append(")");
        SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id is bound as NULL, which matches no row because id = NULL is never true in
            // SQL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        execute(_stmt);
    }

    /**
     * Commits only if executeUpdateDelete returns normally; endTransaction in finally rolls back
     * when it throws.
     */
    private void execute(SupportSQLiteStatement _stmt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** As RxRoom.createFlowable: the query runs on subscribe and again on each change of the table. */
    @Override
    public Flowable<List<NotificationEntity>> getAll() {
        // The body runs once per subscriber, each with its own observer; LATEST keeps only the
        // newest list when the subscriber lags, so it may skip snapshots.
        return Flowable.create((FlowableEmitter<List<NotificationEntity>> emitter) -> {
            InvalidationTracker.Observer _observer = new InvalidationTracker.Observer(new String[]{"notifications"}) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emit(emitter);
                }
            };
            __db.getInvalidationTracker().addObserver(_observer);
            // Cancelling unregisters the observer, so later table changes stop running queries for
            // this subscriber.
            emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(_observer));
            // The first list is sent on subscribe; later ones come from onInvalidated.
            emit(emitter);
        }, BackpressureStrategy.LATEST);
    }

    private void emit(FlowableEmitter<List<NotificationEntity>> emitter) {
        // An invalidation can arrive after cancellation, and the query is then skipped.
        if (emitter.isCancelled()) {
            return;
        }
        // This is a pooled query with no arguments; the release in finally returns it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY date DESC", 0);
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
            List<NotificationEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new NotificationEntity(_cursor.getLong(_cursor.getColumnIndexOrThrow("id")), _cursor.getLong(_cursor.getColumnIndexOrThrow("date")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("title")), _cursor.getString(_cursor.getColumnIndexOrThrow("text"))));
            }
            emitter.onNext(_result);
        } catch (RuntimeException e) {
            // tryOnError signals the failure only while the stream is live, without throwing after
            // cancellation.
            emitter.tryOnError(e);
        } finally {
            _statement.release();
        }
    }
}
