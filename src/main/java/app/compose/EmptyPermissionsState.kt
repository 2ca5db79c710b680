/*
 * A permission state that holds no permissions, grants nothing, shows no rationale and does
 * nothing when a request is launched.
 */
package app.compose

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
class EmptyPermissionsState : MultiplePermissionsState {
    override val permissions: List<PermissionState> = emptyList()
    override val revokedPermissions: List<PermissionState> = emptyList()
    /**
     * This is false even though the list is empty, so callers never treat this state as granted.
     */
    override val allPermissionsGranted: Boolean
        get() = false
    override val shouldShowRationale: Boolean
        get() = false
    override fun launchMultiplePermissionRequest() = Unit
}
