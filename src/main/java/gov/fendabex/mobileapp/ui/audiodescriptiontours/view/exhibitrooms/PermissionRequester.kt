/*
 * Requests a list of runtime permissions for an activity and reports a three-way state.
 * requestPermissions reports NOT_GRANTED or GRANTED_BEFORE synchronously, and the stored listener
 * gets GRANTED_RECENTLY later if the dialog result grants everything asked. Raw dialog results
 * always go to onPermissionsResult first. On destroy it swaps the listener for a no-op and
 * releases the activity.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PermissionRequester(
    private var activity: AppCompatActivity?,
    private val permissions: List<String>,
    private val onPermissionsResult: (Map<String, Boolean>) -> Unit
) : LifecycleObserver {

    /**
     * Registered at construction time. A null activity leaves the launcher null, so requests
     * launch nothing.
     */
    private var launcher: ActivityResultLauncher<Array<String>>? = activity
        ?.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            handlePermissionResults(results)
        }

    /**
     * Set by [requestPermissions]; called with [PermissionState.GRANTED_RECENTLY] once all requested
     * permissions have been granted.
     */
    private var onStateChanged: (PermissionState) -> Unit = ::ignoreState

    enum class PermissionState { NOT_GRANTED, GRANTED_BEFORE, GRANTED_RECENTLY }

    private fun ignoreState(state: PermissionState) {
        // This callback does nothing until requestPermissions() replaces it.
    }

    private fun ignoreRecentState(state: PermissionState) {
        // Once the activity is destroyed, state changes are no longer delivered.
    }

    /**
     * After destroy the activity is null, so every permission counts as not granted.
     */
    private fun isGranted(permission: String) = activity
        ?.let { activity -> ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED }
        ?: false

    private fun handlePermissionResults(result: Map<String, Boolean>) {
        onPermissionsResult(result)
        // A partial grant or an empty result map never reports GRANTED_RECENTLY.
        if (result.isNotEmpty() && result.values.all { it }) {
            onStateChanged(PermissionState.GRANTED_RECENTLY)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        onStateChanged = ::ignoreRecentState
        activity = null
    }

    fun requestPermissions(onPermissionStateListener: (PermissionState) -> Unit) {
        // Only missing permissions are asked for. Example: with location granted but not Bluetooth
        // scan, the array holds just BLUETOOTH_SCAN, and the result map has only that key.
        val permissionsToRequest = permissions.filter { !isGranted(it) }
        if (permissionsToRequest.isNotEmpty()) {
            onPermissionStateListener(PermissionState.NOT_GRANTED)
            // The listener is stored only when a request is launched. A GRANTED_BEFORE call keeps
            // the previously stored one.
            onStateChanged = onPermissionStateListener
            launcher?.launch(permissionsToRequest.toTypedArray())
        } else {
            onPermissionStateListener(PermissionState.GRANTED_BEFORE)
        }
    }
}
