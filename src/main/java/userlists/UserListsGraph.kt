/*
 * Registers a nested navigation graph whose only destination shows UserListsScreen with the
 * ViewModel factory and store owner taken from params.
 */
package userlists

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.userlists3.UserListsScreen

fun NavGraphBuilder.userListGraph(
    params: ViewModelParams,
) {
    // The start destination "user_screen" must match the route registered below, or the nested
    // graph has no valid start.
    val destination = NavGraphBuilder(provider, "user_screen", "user_lists_graph")

    destination.composable(
        "user_screen",
    ) {
        UserListsScreen(
            viewModelFactory = params.viewModelFactory,
            viewModelStoreOwner = params.viewModelStoreOwner,
        )
    }
    // Builds the nested graph and adds it to the outer graph.
    this.destination(destination)
}
