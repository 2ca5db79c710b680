/*
 * Carries the view-model factory, view-model store owner, permission flow and navigation actions
 * that the global home graph needs, with each getter returning its constructor value unchanged.
 */
package app.home2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.permission.PermissionFlow
import app.navigation.NavigationActions

class GlobalHomeDependencies(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val permissionProvider: PermissionFlow,
    private val router: NavigationActions,
) {
    fun getViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreOwner
    }

    fun getPermissionProvider(): PermissionFlow {
        return permissionProvider
    }

    fun getRouter(): NavigationActions {
        return router
    }
}
