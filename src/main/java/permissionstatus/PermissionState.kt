package permissionstatus

/**
 * The status PermissionFlow resolves for one permission: granted, or denied with whether the
 * system would show a rationale.
 */
sealed interface PermissionState {
    data object Granted : PermissionState

    data class Denied(val shouldShowRationale: Boolean) : PermissionState
}
