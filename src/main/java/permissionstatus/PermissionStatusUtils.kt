/*
 * Tells whether a resolved permission state is the granted one.
 */
package permissionstatus

object PermissionStatusUtils {
    fun isGranted(state: PermissionState): Boolean = state is PermissionState.Granted
}
