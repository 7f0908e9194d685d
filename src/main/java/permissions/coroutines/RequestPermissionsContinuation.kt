/*
 * Holds a fragment, request code and permission array so the suspending permission request can be
 * run later by invoking the object.
 */
package permissions.coroutines

import androidx.fragment.app.Fragment
import permissions.result.PermissionResult

class RequestPermissionsContinuation(
    private val fragment: Fragment,
    private val requestCode: Int,
    private val permissions: Array<String>
) {

    suspend operator fun invoke(): PermissionResult {
        return PermissionManager.requestPermissions(fragment, requestCode, *permissions)
    }
}
