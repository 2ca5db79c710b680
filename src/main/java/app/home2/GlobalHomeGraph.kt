/*
 * Registers a nested navigation graph whose only destination shows GlobalHomeScreen, backed by a
 * GlobalHomeViewModel obtained from the supplied store owner and factory.
 */
package app.home2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import global.home2.GlobalHomeScreen

fun NavGraphBuilder.addGlobalHomeGraph(dependencies: GlobalHomeDependencies) {
    navigation(startDestination = "global_home_screen", route = "global_home_graph") {
        composable(route = "global_home_screen") {
            // Uses empty creation extras when the owner has no default factory; scoping to the
            // supplied owner ties the view model's lifetime to that owner rather than to this back
            // stack entry.
            val viewModel = viewModel<GlobalHomeViewModel>(
                viewModelStoreOwner = dependencies.getViewModelStoreOwner(),
                factory = dependencies.getViewModelFactory(),
                extras = (dependencies.getViewModelStoreOwner() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty,
            )

            // These assignments and onStart run on every composition of this destination.
            viewModel.MAX_VISITS = dependencies.getRouter()
            viewModel.currentPermissions = dependencies.getPermissionProvider()
            viewModel.onStart()

            GlobalHomeScreen(viewModel)

            val lifecycleOwner = LocalLifecycleOwner.current
            val lifecycle = lifecycleOwner.lifecycle

            // Calls onResume each time the lifecycle reaches RESUMED; repeatOnLifecycle cancels
            // the block when the lifecycle drops below RESUMED and restarts it on the next resume.
            LaunchedEffect(lifecycle) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.onResume()
                }
            }
        }
    }
}
