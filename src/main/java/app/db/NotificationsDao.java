package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.entity.NotificationEntity;
import io.reactivex.Flowable;

import java.util.List;

/** The notifications table; NotificationsDao_Impl is written by hand in the shape Room generates. */
@Dao
public interface NotificationsDao {
    /** Newest first; emits again whenever the table changes. */
    @Query("SELECT * FROM notifications ORDER BY date DESC")
    Flowable<List<NotificationEntity>> getAll();

    /** A notification posted again under the same id replaces the stored one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationEntity notification);

    /** Empties the table (on logout). */
    @Query("DELETE FROM notifications")
    void updateAll();

    /** Deletes the notifications dated at or after {@code since}. */
    @Query("DELETE FROM notifications WHERE date >= :since")
    void update(long since);

    @Query("DELETE FROM notifications WHERE id IN (:ids)")
    void deleteNotifications(List<Long> ids);
}
