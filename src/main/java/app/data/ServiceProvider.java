/*
 * Serves two objects from one Provider class, choosing by kind. Each get() reads the Context from
 * contextProvider. For kind 0 it configures the Room-generated LocalDB implementation and creates
 * it by reflection, while every other kind returns BiometricManager.from(context). Each call
 * builds a new object, and AppComponent wraps instances of this class in ScopedProvider.of.
 */
package app.data;

import android.app.ActivityManager;
import android.content.Context;

import androidx.biometric.BiometricManager;

import com.sc.mfclocal.model.local_db.LocalDB;

import app.di.scoped.Provider;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import util.FlowUtils;

import java.util.concurrent.Executor;

// Kind 0 builds the local database, any other kind the biometric manager.
public final class ServiceProvider implements Provider {
    public final int kind;
    public final FlowUtils module;
    public final app.di.scoped.Provider contextProvider;

    @Override
    public final Object get() {
        // Kind 0 breaks out of the switch into the database code below; every other kind returns
        // from the default branch.
        switch (this.kind) {
            case 0:
                break;
            default:
                Context appContext;
                appContext = (Context) this.contextProvider.get();
                return BiometricManager.from(appContext);
        }
        Context appContext;
        appContext = (Context) this.contextProvider.get();
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory helperFactory = new FrameworkSQLiteOpenHelperFactory();
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
        // 3 unless the service is missing or the device is low on RAM
        int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
        // The journal mode picked above maps here: 3 gives WRITE_AHEAD_LOGGING and 2 gives
        // TRUNCATE, so a low-RAM device gets TRUNCATE; the database file is named local_db.sqlite.
        DatabaseConfiguration configuratio = new DatabaseConfiguration(appContext, "local_db.sqlite", helperFactory, migrationContainer, null, false, journalMode == 3 ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, true, null);
        String fullPackage = LocalDB.class.getPackage().getName();
        String canonicalName = LocalDB.class.getCanonicalName();
        // The generated class is named after the class path inside its package, with dots turned
        // to underscores: com.sc.mfclocal.model.local_db.LocalDB gives LocalDB_Impl, loaded as
        // com.sc.mfclocal.model.local_db.LocalDB_Impl, while a nested Outer.LocalDB would give
        // Outer_LocalDB_Impl.
        String implName = (!fullPackage.isEmpty() ? canonicalName.substring(fullPackage.length() + 1) : canonicalName).replace('.', '_') + "_Impl";
        LocalDB localDb;
        try {
            // Reflection failures are rethrown as unchecked RuntimeExceptions, so a missing
            // generated class shows up on the first get rather than at compile time.
            localDb = (LocalDB) Class.forName(fullPackage.isEmpty() ? implName : fullPackage + "." + implName).newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + LocalDB.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + LocalDB.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + LocalDB.class.getCanonicalName());
        }
        // Room builds the open helper from the config and takes its executors and journal mode.
        localDb.init(configuratio);
        return localDb;
    }

    public ServiceProvider(FlowUtils module, app.di.scoped.Provider contextProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.contextProvider = contextProvider;
    }
}
