/*
 * Emits true into the fragment's events stream when the permission rationale should be shown.
 */
package app.lorvoria

class RetryPermissionAction(private val fragment: ZenlaviaFragment) {

    suspend fun execute() {
        fragment.events.emit(true)
    }

}
