package permissions.result

/** The outcome of a permission request. */
sealed class PermissionResult {
    class Granted : PermissionResult()
    class ShowRationale : PermissionResult()
    class Denied(val permissions: List<String>) : PermissionResult()
}
