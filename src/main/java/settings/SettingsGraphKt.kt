package settings

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.settings.global.GlobalSettingsScreen

/**
 * Installs the settings graph into the navigation graph.
 *
 * Adds a nested graph containing the settings screen to this builder.
 *
 * @param params Configuration containing all required dependencies
 */
fun NavGraphBuilder.settingsGraph(params: SettingsParams) {
    // Nested graph that starts at the settings screen
    val graphBuilder = NavGraphBuilder(
        provider,
        "setting_screen",
        "settings_graph"
    )

    // region Add settings screen
    graphBuilder.composable(
        route = "setting_screen"
    ) {
        // This route must equal the start destination given to the nested builder,
        // "setting_screen", so navigating to "settings_graph" opens this screen with the shared
        // factory, store owner and permission flow.
        GlobalSettingsScreen(
            viewModelFactory = params.viewModelFactory,
            viewModelStoreOwner = params.viewModelStoreOwner,
            permissionProvider = params.permissionProvider
        )
    }
    // endregion Add settings screen

    // Add the sub-graph to the parent host
    destination(graphBuilder)
}
