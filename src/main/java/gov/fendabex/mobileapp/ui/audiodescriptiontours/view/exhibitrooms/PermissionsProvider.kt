/*
 * Requests a fixed set of runtime permissions for an activity and reports the outcome through a
 * listener the caller supplies. requestPermissions first finds which permissions are still
 * missing. If none are missing, it reports GRANTED_BEFORE at once. Otherwise it reports
 * NOT_GRANTED, keeps the listener and launches the system request, whose result later reaches
 * onPermissionResult. On destroy, the activity is dropped and the listener is replaced by one that
 * does nothing.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PermissionsProvider(
    activity: AppCompatActivity?,
    private val permissions: List<String>
) : LifecycleObserver {
    enum class PermissionState {
        NOT_GRANTED,
        GRANTED_BEFORE,
        GRANTED_RECENTLY
    }

    private var activity = activity
    /**
     * Registered at construction, because the activity result API accepts registration only before
     * the activity starts; null when no activity was given.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        activity?.registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }
    private var stateListener: (PermissionState) -> Unit = NoOpPermissionStateListener

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        stateListener = ResetPermissionStateListener
        activity = null
    }

    private fun isPermissionGranted(permission: String) =
        activity?.let {
            ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false

    private fun onPermissionResult(permissionsResultMap: Map<String, Boolean>) {
        // Reports GRANTED_RECENTLY only when every entry is true, so one refusal among two
        // requested permissions reports nothing.
        if (
            permissionsResultMap.all {
                it.value
            }
        ) {
            stateListener(PermissionState.GRANTED_RECENTLY)
        }
    }

    fun requestPermissions(onPermissionStateListener: (PermissionState) -> Unit) {
        // Once the activity is cleared, every permission counts as missing.
        val permissionsToRequest = permissions.filter { !isPermissionGranted(it) }.toTypedArray()

        if (permissionsToRequest.isNotEmpty()) {
            onPermissionStateListener(PermissionState.NOT_GRANTED)
            stateListener = onPermissionStateListener
            permissionLauncher?.launch(permissionsToRequest)
        } else {
            onPermissionStateListener(PermissionState.GRANTED_BEFORE)
        }
    }
}
