/*
 * Checks that the application Robolectric starts is MfcApplication, and that one DI root serves
 * the app's providers. That root is reachable alike from FilialMapper, Injector and DiRootKt. A
 * navigator set through the primary cache's holder receives exit commands from routers taken from
 * the secondary cache and from the tertiary cache's component. Providers from two caches return
 * the same ApiHelper instance, and the cache, biometric and user settings providers give the
 * expected types.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.biometric.BiometricManager;

import com.sc.mfclocal.MfcApplication;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiHelper;
import app.db.NotificationsDao;
import app.repository2.UserSettingsRepoImpl;
import pf.Command;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application builds the one DI root at process start; screens get their providers from it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void processStartBuildsOneRootThatHandsScreensTheirProviders() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MfcApplication);
        CacheStore root = FilialMapper.diManager;
        assertNotNull(root);
        assertSame(root, di.Injector.diManager);
        assertSame(root, app.core.DiRootKt.getDiManager());
        // The content provider for this authority resolves through the package manager, so it is
        // registered at start.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider("com.sc.mfckomi.changetheme", 0));

        // Every component's router reaches the one navigator the activity sets.
        List<Command> seen = new ArrayList<>();
        // Only the first command of each batch is recorded, so two exit calls give two entries.
        root.primaryCache.navigatorHolderProvider.get().setNavigator(commands -> seen.add(commands[0]));
        root.secondaryCache.routerProvider.get().exit();
        root.tertiaryCache.appComponent.routerProvider.get().exit();
        assertEquals(2, seen.size());

        // Scoped providers: one instance per app.
        AppComponent app = root.primaryCache.appComponent;
        ApiHelper api = app.authProvider.get();
        assertSame(api, root.tertiaryCache.appComponent.authProvider.get());
        assertTrue(app.cacheProvider.get() instanceof NotificationsDao);
        assertTrue(app.biometricManagerProvider.get() instanceof BiometricManager);
        assertTrue(app.userSettingsProvider.get() instanceof UserSettingsRepoImpl);
    }
}
