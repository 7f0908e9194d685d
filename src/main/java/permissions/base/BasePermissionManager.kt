package permissions.base

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import permissions.result.PermissionResult

/** Headless fragment that asks for permissions and hands the outcome to completeWith. */
abstract class BasePermissionManager : Fragment() {

    /** Request codes whose rationale was shown: the next call for them asks at once. */
    val rationalRequest = mutableMapOf<Int, Boolean>()

    abstract fun completeWith(permissionResult: PermissionResult)

    @Suppress("DEPRECATION")
    fun requestPermissions(requestCode: Int, permissions: Array<out String>) = requestPermissions(permissions, requestCode)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        completeWith(if (denied.isEmpty() && grantResults.isNotEmpty()) PermissionResult.Granted() else PermissionResult.Denied(denied))
    }
}
