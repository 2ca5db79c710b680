package app.callbacks2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for location permission for an activity and reports the outcome to [ResultCallbacks]:
 * onItemsLoaded gets the permissions that want a rationale, onVisibilityChanged whether location
 * is granted. A new requester is made for each request.
 */
class PermissionRequester(private val activity: Activity) {

    private var callbacks: ResultCallbacks? = null

    fun request(callbacks: ResultCallbacks) {
        this.callbacks = callbacks
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE)
    }

    fun handleResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val toExplain = permissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (toExplain.isNotEmpty()) callbacks?.onItemsLoaded(toExplain)
        callbacks?.onVisibilityChanged(grantResults.isNotEmpty() && grantResults.any { it == PackageManager.PERMISSION_GRANTED })
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun isGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
