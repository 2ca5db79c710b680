package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Single

/**
 * Handles the low-level interaction with Android's permission APIs.
 *
 * This class wraps launchers registered via a caller that can be either
 * a [Fragment] or another [ActivityResultCaller].
 * It supports requesting multiple runtime permissions and exposes the
 * results as RxJava [Single]s.
 *
 * It can also redirect the user to the app's system settings when a
 * rationale should be shown for one of the requested permissions.
 */
class PermissionRequester(
    private val caller: ActivityResultCaller,
    private val context: Context,
) {
    /**
     * Both launchers are registered while this object is built, so it must be created before the
     * caller is started, as androidx requires.
     */
    private val permissionLauncher =
        ResultLauncher.LauncherFactory(caller).
        create(ActivityResultContracts.RequestMultiplePermissions())
    private val settingsLauncher =
        ResultLauncher.LauncherFactory(caller).create(ActivityResultContracts.StartActivityForResult())

    fun isGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldShowRationale(permission: String): Boolean {
        return if (caller is Fragment) {
            caller.shouldShowRequestPermissionRationale(permission)
        } else {
            // When the caller is not a Fragment, context must be an Activity, or this cast throws
            // ClassCastException.
            ActivityCompat.shouldShowRequestPermissionRationale(
                (context as Activity),
                permission
            )
        }
    }

    fun request(
        permissions: Array<String>,
        shouldOpenSettings: Boolean,
    ): Single<Set<String>> {
        // Only the first permission that needs a rationale decides the path. Without
        // shouldOpenSettings, the loop stops and the normal request below runs.
        for (s in permissions) {
            if (shouldShowRationale(s)) {
                if (shouldOpenSettings) {
                    val settingsIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                    val uri = "package:" + context.packageName
                    settingsIntent.setData(Uri.parse(uri))
                    return settingsLauncher
                        .requestFirstResult(settingsIntent)
                        .map<Set<String>> {
                            // The settings result carries no grant data, so every requested
                            // permission is reported back for the caller to re-check.
                            permissions
                                .toSet()
                        }
                }
                break
            }
        }
        // Only the keys are kept. The grant flags are dropped because callers re-read each state
        // afterwards.
        return permissionLauncher.requestFirstResult(permissions)
            .map<Set<String>> { it.keys }
    }
}
