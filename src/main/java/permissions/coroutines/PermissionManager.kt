/*
 * Suspends a caller until a runtime permission request, made through a headless PermissionManager
 * fragment, produces a PermissionResult. requestPermissions finds the fragment by tag or attaches
 * a new one, gives it a fresh CompletableDeferred, starts requestMissingPermissions and awaits the
 * deferred. completeWith resolves that deferred, and onDestroy cancels it if still pending. The
 * rationalRequest map carries a mark between calls that share a request code.
 */
package permissions.coroutines

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import kotlinx.coroutines.CompletableDeferred
import permissions.base.BasePermissionManager
import permissions.result.PermissionResult

class PermissionManager : BasePermissionManager() {

    /**
     * Replaced before every request, so each caller awaits its own result; only the first complete
     * on a given deferred takes effect.
     */
    private lateinit var completableDeferred: CompletableDeferred<PermissionResult>

    /**
     * Cancelling makes a suspended await throw CancellationException instead of waiting forever
     * once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (completableDeferred.isActive) {
            completableDeferred.cancel()
        }
    }

    override fun completeWith(permissionResult: PermissionResult) {
        completableDeferred.complete(permissionResult)
    }

    companion object {
        suspend fun requestPermissions(
            fragment: Fragment,
            requestCode: Int,
            vararg permissions: String
        ): PermissionResult {
            val fragmentManager = (fragment as? AppCompatActivity)?.supportFragmentManager ?: fragment.childFragmentManager

            // Reusing the fragment under this tag keeps one manager per fragment manager, so a
            // rationale mark set earlier is found by the next call.
            val existingManager = fragmentManager.findFragmentByTag("PermissionManager")

            val permissionManager = if (existingManager != null) {
                (existingManager as PermissionManager).also {
                    // Set before requesting so a result produced synchronously, such as Granted,
                    // completes this call's deferred rather than a previous one.
                    it.completableDeferred = CompletableDeferred()
                    it.requestMissingPermissions(requestCode, *permissions)
                }
            } else {
                PermissionManager().also {
                    it.completableDeferred = CompletableDeferred()

                    // commitNow attaches the fragment synchronously, so requireContext in
                    // requestMissingPermissions can run right after.
                    fragmentManager.commitNow {
                        add(it, "PermissionManager")
                    }

                    it.requestMissingPermissions(requestCode, *permissions)
                }
            }
            return permissionManager.completableDeferred.await()
        }

        // A request code already marked for rationale is requested directly; otherwise only the missing
        // permissions are checked and requested.
        private fun PermissionManager.requestMissingPermissions(
            requestCode: Int,
            vararg permissions: String
        ) = this.rationalRequest[requestCode]?.also {
            // The full list passed in is requested here, not only the missing entries.
            requestPermissions(requestCode, permissions)
            // Clearing the mark sends the next call with this code back through the granted and
            // rationale checks.
            rationalRequest.remove(requestCode)
        } ?: run {
            val missingPermissions: Array<String> = permissions
                .filter { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }
                .toTypedArray()

            when {
                missingPermissions.isEmpty() -> {
                    // Nothing is asked of the system; the awaiting caller resumes at once.
                    completeWith(PermissionResult.Granted())
                }
                // Example: with CAMERA granted and LOCATION needing rationale, missing is
                // [LOCATION], the code is marked and ShowRationale returned; calling again with
                // the same code requests both.
                missingPermissions.any { shouldShowRequestPermissionRationale(it) } -> {
                    rationalRequest[requestCode] = true
                    completeWith(PermissionResult.ShowRationale())
                }
                else -> requestPermissions(requestCode, missingPermissions)
            }
        }
    }
}
