package permissions.coroutines

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import permissions.result.PermissionResult

/** A granted permission completes at once; a refused one comes back as Denied with its name. */
@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val host = Fragment()

    private fun start() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { it.supportFragmentManager.commitNow { add(host, "host") } }

    private fun request() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        PermissionManager.requestPermissions(host, 7, Manifest.permission.CAMERA)
    }

    @Test
    fun grantedCompletesAtOnce() {
        val activity = start()
        Shadows.shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(request().getCompleted() is PermissionResult.Granted)
    }

    @Test
    @Suppress("DEPRECATION")
    fun refusedIsDenied() {
        start()
        val result = request()
        val manager = host.childFragmentManager.findFragmentByTag("PermissionManager") as PermissionManager
        manager.onRequestPermissionsResult(7, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf(Manifest.permission.CAMERA), (result.getCompleted() as PermissionResult.Denied).permissions)
    }
}
