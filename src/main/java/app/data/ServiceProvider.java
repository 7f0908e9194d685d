package app.data;

import android.app.ActivityManager;
import android.content.Context;

import androidx.biometric.q;

import com.sc.mfclocal.model.local_db.LocalDB;

import app.di.scoped.Provider;
import app.executor.TaskExecutors;
import app.persistence.ConfigAwareOpenHelper;
import app.persistence.Database;
import app.persistence.DatabaseConfig;
import app.persistence.TransactionRunner;
import app.sqlite.OpenHelper;
import app.sqlite.framework.OpenHelperFactory;

import util.FlowUtils;

import java.util.concurrent.Executor;

// Kind 0 builds the local database, any other kind the biometric manager.
public final class ServiceProvider implements Provider {
    /**
     * 0 selects the local database. Any other value is handled by the default branch.
     */
    public final int kind;
    public final FlowUtils module;
    public final app.di.scoped.Provider contextProvider;

    @Override
    public final Object get() {
        // Case 0 falls out of the switch into the database build below. The default branch returns
        // early.
        switch (this.kind) {
            case 0:
                break;
            default:
                Context appContext;
                appContext = (Context) this.contextProvider.get();
                q.c_2 config = new q.c_2(appContext);
                return new q(config);
        }
        Context appContext;
        appContext = (Context) this.contextProvider.get();
        Database.Migrations migrationContainer = new Database.Migrations();
        Executor ioExecutor = TaskExecutors.ioExecutor;
        OpenHelperFactory helperFactory = new OpenHelperFactory();
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
        // 3 unless the service is missing or the device is low on RAM
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        DatabaseConfig configuratio = new DatabaseConfig(appContext, "local_db.sqlite", helperFactory, migrationContainer, journalMode, ioExecutor, ioExecutor);
        String fullPackage = LocalDB.class.getPackage().getName();
        String canonicalName = LocalDB.class.getCanonicalName();
        // For LocalDB in package com.sc.mfclocal.model.local_db, the package and dot are stripped,
        // leaving "LocalDB", which becomes "LocalDB_Impl". A nested Outer.Inner becomes
        // Outer_Inner_Impl. With an empty package the whole canonical name is used.
        String implName = (!fullPackage.isEmpty() ? canonicalName.substring(fullPackage.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        LocalDB localDb;
        try {
            // Loaded by reflection. The class must exist and have an accessible no-arg
            // constructor, or a RuntimeException is thrown.
            localDb = (LocalDB) Class.forName(fullPackage.isEmpty() ? implName : fullPackage + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + LocalDB.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + LocalDB.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + LocalDB.class.getCanonicalName());
        }
        // The open helper is built from the full config before the flags below are applied.
        OpenHelper openDelegate = localDb.createOpenHelper(configuratio);
        localDb.openHelper = openDelegate;
        if (openDelegate instanceof ConfigAwareOpenHelper) {
            ((ConfigAwareOpenHelper) openDelegate).config = configuratio;
        }
        // This must match journalMode so the helper and the database agree on write-ahead logging.
        boolean writeAheadLogging = journalMode == 3;
        openDelegate.setWriteAheadLoggingEnabled(writeAheadLogging);
        localDb.callbacks = null;
        // Queries share the same I/O executor that the config uses for transactions.
        localDb.queryExecutor = ioExecutor;
        new TransactionRunner(ioExecutor);
        localDb.allowMainThreadQueries = false;
        localDb.writeAheadLoggingEnabled = writeAheadLogging;
        return localDb;
    }

    public ServiceProvider(FlowUtils module, app.di.scoped.Provider contextProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
