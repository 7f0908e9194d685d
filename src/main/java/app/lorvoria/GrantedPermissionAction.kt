/*
 * Emits true into the fragment's events stream once permission is granted.
 */
package app.lorvoria

class GrantedPermissionAction(private val fragment: ZenlaviaFragment) {

    suspend fun execute() {
        fragment.events.emit(true)
    }

}
