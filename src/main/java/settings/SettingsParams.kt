package settings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.permission.PermissionFlow

/**
 * Dependencies required by the settings navigation graph.
 *
 * @property viewModelFactory Factory for creating the settings ViewModels
 * @property viewModelStoreOwner Owner that scopes the settings ViewModels
 * @property permissionProvider Provider of runtime permission flows
 */
class SettingsParams(
    val viewModelFactory: ViewModelProvider.Factory,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val permissionProvider: PermissionFlow
)
