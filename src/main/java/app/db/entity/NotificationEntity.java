package app.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the notifications table: a notification shown to the user; date in epoch milliseconds. */
@Entity(tableName = "notifications")
public final class NotificationEntity {
    @PrimaryKey
    public final long id;
    public final long date;
    @NonNull
    public final String title;
    @NonNull
    public final String text;

    public NotificationEntity(long id, long date, @NonNull String title, @NonNull String text) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.text = text;
    }
}
