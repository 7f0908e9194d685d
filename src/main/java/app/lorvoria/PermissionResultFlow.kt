/*
 * For each upstream value, requests fine location permission with request code 2009 and branches
 * on the result. Granted and rationale both launch an action that emits true into the fragment's
 * events stream. Denied subscribes a new instance to the view model's permission-request stream.
 * Downstream receives Unit after each result has been handled.
 */
package app.lorvoria

import android.Manifest
import androidx.lifecycle.lifecycleScope
import app.flow.launchWhenStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionResultFlow(

    private val upstream: Flow<Boolean>,
    private val fragment: ZenlaviaFragment

): Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(object: FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                // The emitted value itself is ignored, so any emission triggers a fresh permission
                // request.
                when (permissions.coroutines.PermissionManager.requestPermissions(fragment,
                    2009,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )) {
                    is permissions.result.PermissionResult.Granted -> {
                        // The action is launched on the fragment's lifecycle scope, so this
                        // collector goes on to emit Unit without waiting for it.
                        fragment.lifecycleScope.launchWhenStarted {
                            GrantedPermissionAction(fragment).execute()
                        }
                    }

                    is permissions.result.PermissionResult.ShowRationale -> {
                        fragment.lifecycleScope.launchWhenStarted {
                            // The rationale case performs the same emission of true as the granted
                            // case.
                            RetryPermissionAction(fragment).execute()
                        }
                    }

                    is permissions.result.PermissionResult.Denied -> {
                        // Wait for the next permission request from the view model and ask again
                        // (unless this collector is the one already waiting on that stream)
                        PermissionResultFlow(
                            (fragment.viewModel as ZenlaviaComponent).viewModel.permissionRequests,
                            fragment
                        ).takeIf { it.upstream !== upstream }?.launchWhenStarted(fragment.lifecycleScope)
                    }
                }

                // Unit is emitted for every outcome, including denial.
                collector.emit(Unit)
            }

        })

}
