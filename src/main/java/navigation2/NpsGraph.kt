package navigation2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.NavigationActions
import app.error.AppNavigationState
import app.error.AppNavigationState.Destination as Tab
import app.home2.GlobalHomeDependencies
import app.home2.GlobalMenuViewModel
import app.home2.addGlobalHomeGraph
import app.permission.PermissionFlow
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import learn.compose.graph.LearnGraphParams
import learn.compose.graph.learnGraph
import userlists.ViewModelParams
import userlists.userListGraph
import settings.SettingsParams
import settings.settingsGraph
import navigation.drawNavigationBar
import je.GlobalMessageAlert
import kotlinx.collections.immutable.persistentListOf

/**
 * Navigation graph for NPS — registers all feature module graphs and global overlays.
 *
 * Structure:
 * - Navigation host with the feature graphs
 * - Global navigation bar (shown while [AppNavigationState.loadingStateFlow] is true)
 * - Message alert overlay (top of screen)
 */
@Composable
fun NpsGraph(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
    permissionProvider: PermissionFlow,
    globalHomeRouter: NavigationActions,
) {
    val navController = rememberNavController()

    // ── Global ViewModels ──
    val globalMenuViewModel = viewModel<GlobalMenuViewModel>(
        factory = viewModelFactory
    )
    // Starts from an empty menu model, so the bar has something to draw before the first emission.
    val globalMenuModel by globalMenuViewModel.state.observeAsState(
        initial = persistentListOf()
    )

    // ── Global State ──
    val currentBackStackEntry = navController.currentBackStackEntryAsState()
    // Collection pauses while the lifecycle is below STARTED. The bar's visibility and the alert
    // then keep their last values until it resumes.
    val isLoading by AppNavigationState.loadingStateFlow.collectAsStateWithLifecycle()
    val message by AppNavigationState.messageStateFlow.collectAsStateWithLifecycle()

    // ── Cross-tab navigation event collection ──
    // Graph-level collector: switches to the requested tab's graph
    LaunchedEffect(navController) {
        // Keyed on the remembered navController, so one collector runs for the life of this
        // composition. It only restarts if the controller instance changes.
        AppNavigationState.destinationRequestsFlow.collect { tab ->
            val targetRoute = when (tab) {
                // These route strings must match the ones used in the bar's click handlers and in
                // navigateToGraphIfNotCurrent.
                Tab.Home -> "global_home_graph"
                Tab.Learn -> "learn_graph"
                Tab.Saved -> "user_lists_graph"
                Tab.Settings -> "settings_graph"
            }
            navigateToGraphIfNotCurrent(navController, targetRoute, currentBackStackEntry)
        }
    }

    // ── UI ──
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // ── Navigation Host ──
        NavHost(
            navController = navController,
            startDestination = "global_home_graph",
            modifier = Modifier.fillMaxSize(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {

            // ── Global Home ──
            addGlobalHomeGraph(
                GlobalHomeDependencies(viewModelFactory, viewModelStoreOwner, permissionProvider, globalHomeRouter)
            )

            // ── Learn ──
            learnGraph(
                LearnGraphParams(viewModelFactory, viewModelStoreOwner)
            )

            // ── User Lists ──
            userListGraph(
                ViewModelParams(viewModelFactory, viewModelStoreOwner)
            )

            // ── Settings ──
            settingsGraph(
                SettingsParams(viewModelFactory, viewModelStoreOwner, permissionProvider)
            )

        }

        // ── Global Navigation Bar: ALWAYS registered at top level ──
        // Outside NavHost ensures it persists across all tab changes
        // Fades in and out as isLoading changes
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier
                .padding(AppSpacing.defaultSpacing)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .align(Alignment.BottomCenter),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // This receives the top screen's route (for example "learn_screen"), not the graph
            // route.
            drawNavigationBar(
                items = globalMenuModel,
                screenTag = currentBackStackEntry.value?.destination?.route,
                onHomeClick = { navigateToGraphIfNotCurrent(navController, "global_home_graph", currentBackStackEntry) },
                onSavedClick = { navigateToGraphIfNotCurrent(navController, "user_lists_graph", currentBackStackEntry) },
                onLearnClick = { navigateToGraphIfNotCurrent(navController, "learn_graph", currentBackStackEntry) },
                onSettingsClick = { navigateToGraphIfNotCurrent(navController, "settings_graph", currentBackStackEntry) },
            )
        }

        // ── Global Message Alert: ALWAYS registered at top level ──
        AnimatedVisibility(
            visible = message != null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(100f),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Consume clicks so they never reach overlays behind the alert
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
                    .background(AppColors.backgroundSheet.copy(alpha = 0.4f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // During the fade-out, message is already null. So only the dim background fades,
                // with no alert inside it.
                message?.let { currentMessage ->
                    GlobalMessageAlert(
                        modifier = Modifier.align(Alignment.TopCenter),
                        title = currentMessage.title,
                        message = currentMessage.message,
                        showPositive = currentMessage.isOpenLinkButtonExpected,
                        onNegativeClick = currentMessage.onNegativeClick,
                        onPositiveClick = currentMessage.onPositiveClick,
                    )
                }
            }
        }
    }
}

/**
 * Navigates to a tab/graph, transaction-aware: only if the graph's main screen isn't already on top.
 *
 * When the graph's main screen is already on top, a home reset is requested
 * via AppNavigationState instead of navigating.
 */
private fun navigateToGraphIfNotCurrent(
    navController: NavController,
    route: String,
    currentBackStackEntry: State<NavBackStackEntry?>,
) {
    // The State is read here at call time, not captured at composition. Click lambdas and the
    // long-running collector therefore see the current top entry rather than an old one.
    val currentRoute = currentBackStackEntry.value?.destination?.route
    // The graph route is compared with the route of that graph's main screen, since the back
    // stack's top entry is a screen and never a graph. The screen names must match the routes the
    // feature graphs register. A route missing from this list always counts as not on top, so it
    // always navigates.
    val isAlreadyOnTopOfGraph = when (route) {
        "global_home_graph" -> currentRoute == "global_home_screen"
        "user_lists_graph" -> currentRoute == "user_screen"
        "learn_graph" -> currentRoute == "learn_screen"
        "settings_graph" -> currentRoute == "setting_screen"
        else -> false
    }

    // If already on a main screen, request home reset instead
    if (isAlreadyOnTopOfGraph) {
        // Tapping the tab whose main screen is already showing does not navigate. It only asks
        // AppNavigationState for a home reset.
        AppNavigationState.requestHome()
    } else {
        // Popping to the home's screen and launching single-top makes each switch replace the
        // previous tab above the home, so the back stack never grows and Back returns to the home.
        navController.navigate(route) {
            popUpTo(navController.graph.findStartDestination().id)
            launchSingleTop = true
        }
    }
}
