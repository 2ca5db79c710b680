/*
 * Handles a set of runtime permissions for Compose screens. getPermissionsState builds the state
 * that the other methods take back as input. requestOrOpenSettings either launches the system
 * request or opens the app's settings page. It opens settings only after a request has been made
 * and every permission is denied without a rationale. The requested flag belongs to each handler
 * instance and is set just before each launch.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.net.toUri

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
class PermissionHandler(private vararg val permissions: String) {
    // Before the first request no rationale is shown either, so that state is not a denial.
    private var requested = false

    @Composable
    fun getPermissionsState(
        onResult: (Map<String, Boolean>) -> Unit = {},
    ): MultiplePermissionsState {
        // Previews cannot request permissions
        if (LocalInspectionMode.current) return EmptyPermissionsState()
        // Duplicate permission names are dropped before the remembered state is built.
        return rememberMultiplePermissionsState(
            permissions = permissions.toSet().toList(),
            onPermissionsResult = onResult
        )
    }

    fun shouldShowRationale(state: MultiplePermissionsState): Boolean =
         state.permissions.takeUnless { it.isEmpty() }?.any { it.status.shouldShowRationale } ?: false

    /**
     * An empty permission list gives false here, where all would otherwise give true. For example,
     * after a request, two permissions that are both denied with no rationale give true.
     */
    private fun isPermanentlyDenied(state: MultiplePermissionsState): Boolean =
         requested && state.permissions.takeUnless { it.isEmpty() }?.all { !it.status.isGranted && !it.status.shouldShowRationale } ?: false

    fun requestOrOpenSettings(context: Context, permissionState: MultiplePermissionsState) {
        if (isPermanentlyDenied(permissionState)) {
            context.startActivity(
                Intent(
                    ACTION_APPLICATION_DETAILS_SETTINGS,
                    "package:${context.packageName}".toUri()
                )
            )
        } else {
            requested = true
            permissionState.launchMultiplePermissionRequest()
        }
    }
}
