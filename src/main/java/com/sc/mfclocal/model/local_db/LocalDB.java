package com.sc.mfclocal.model.local_db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.NotificationsDao;
import app.db.entity.NotificationEntity;

/** The app's local database, local_db.sqlite; LocalDB_Impl is found by reflection. */
@Database(entities = {NotificationEntity.class}, version = 1, exportSchema = false)
public abstract class LocalDB extends RoomDatabase {
    public abstract NotificationsDao notificationsDao();
}
