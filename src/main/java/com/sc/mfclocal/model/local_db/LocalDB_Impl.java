/*
 * Supplies the concrete Room database behind LocalDB. It builds the SQLite open helper with the
 * schema and an identity check, names the notifications table for change tracking, empties that
 * table on request, and creates a single NotificationsDao lazily. Room calls createOpenHelper
 * first; onOpen then records the database and starts the invalidation tracker that observers of
 * notifications depend on.
 */
package com.sc.mfclocal.model.local_db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.NotificationsDao;
import app.db.NotificationsDao_Impl;

/** Written by hand in the shape of Room's generated code (no annotation processor in this build). */
public final class LocalDB_Impl extends LocalDB {
    /**
     * volatile so that the double-checked creation in notificationsDao hands other threads a fully
     * built DAO.
     */
    private volatile NotificationsDao _notificationsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 must match the @Database version. The hash passed here must equal the one
        // createAllTables writes to room_master_table, because RoomOpenHelper compares the two on
        // open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48ec0c100fbfce0c1c2d313391c6da7e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the open database first, then prepares the invalidation tracker on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }
        }, "48ec0c100fbfce0c1c2d313391c6da7e", "48ec0c100fbfce0c1c2d313391c6da7e");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only notifications is tracked, so observers hear only of changes to that table.
        return new InvalidationTracker(this, "notifications");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run after the transaction ends, since SQLite refuses
            // VACUUM inside a transaction. The inTransaction check skips VACUUM while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationsDao notificationsDao() {
        if (_notificationsDao == null) {
            synchronized (this) {
                if (_notificationsDao == null) {
                    _notificationsDao = new NotificationsDao_Impl(this);
                }
            }
        }
        return _notificationsDao;
    }
}
