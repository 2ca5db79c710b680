/*
 * Renders the services list from the shared HomeViewModel's state, with a snackbar host laid over
 * the bottom edge. The screen gets the view model from the given store owner and factory and
 * observes its LiveData, starting from Result.Loading. While it is composed inside a
 * FragmentActivity, it registers a ParkLauncher both as the view model's router and as a lifecycle
 * observer. Content goes to StateContainer, which is given placeholder rows as its loading content
 * and otherwise shows featured items followed by regular services. Each emission on
 * AppNavigationState.homeRequestsFlow scrolls that list back to the first item.
 */
package app.park.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.awaitCancellation
import utils.findActivity
import app.error.AppNavigationState
import app.error.ScreenListener
import app.navigation8.ParkLauncher
import app.resources2.Result
import compose.bridge.AppSpacing
import app.toast.AppSnackbarHost as appSnackbarHost
import app.ui.compose.StateContainer
import app.ui.services.FeaturedParkServiceItem
import app.ui.services.ServiceItem
import zennotor.ServiceState

/**
 * Services screen composable that handles the display of featured and
 * regular service items.
 */
@androidx.compose.runtime.Composable
fun ServicesScreen(
    viewModelFactory: ViewModelProvider.Factory,
    viewModelStoreOwner: ViewModelStoreOwner,
) {
    val sharedViewModel: HomeViewModel = viewModel(viewModelStoreOwner, factory = viewModelFactory)
    val services = sharedViewModel.state.observeAsState(Result.Loading())

    val context = LocalContext.current
    val activity = context.findActivity()
    // The effect is keyed on the activity's hash code, or 0 when no activity is found, so it
    // restarts when the host activity changes. On restart or when the screen leaves composition,
    // cancellation runs the finally block and removes the launcher observer.
    LaunchedEffect(activity?.hashCode() ?: 0) {
        // Outside a FragmentActivity the effect returns at once, and no router is attached.
        val actv = activity as? FragmentActivity ?: return@LaunchedEffect
        val launcher =
            ParkLauncher(
                activity = actv,
            )
        actv.lifecycle.addObserver(launcher)
        sharedViewModel.attachRouter(launcher)
        try {
            // Suspends until the effect is cancelled, which keeps the launcher registered for as
            // long as this key stays in composition.
            awaitCancellation()
        } finally {
            actv.lifecycle.removeObserver(launcher)
        }
    }
    // A null state leaves showEmptyState false. Otherwise either list being empty is enough: for
    // example, an empty featured list with three services still gives true.
    val serviceState = services.value.getOrNull()
    val showEmptyState =
        serviceState?.featured?.isEmpty() == true ||
            serviceState?.services?.isEmpty() == true
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // Drawn before the snackbar host, so the host sits on top of it. The host's 96dp bottom
        // inset matches the list's 96dp bottom padding.
        ServicesScreenContent(services.value)
        appSnackbarHost(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 96.dp,
                    )
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            filter = ::isErrorState,
            isConnected = showEmptyState,
            matchingOnly = false,
        )
    }
}

/**
 * Passed as the snackbar filter. It returns true only for the LearnArticles screen; any other
 * screen, or null, gives false.
 */
private fun isErrorState(screen: ScreenListener.Screen?): Boolean = screen is ScreenListener.Screen.LearnScreen.LearnArticles
@androidx.compose.runtime.Composable
internal fun ServicesScreenContent(state: Result<ServiceState>) {
    val listState = rememberLazyListState()
    // Keyed on Unit, so collection starts once and is not restarted on recomposition. Every home
    // request scrolls the same listState.
    LaunchedEffect(Unit) {
        AppNavigationState.homeRequestsFlow.collect(ScrollResetCollector(listState))
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
    ) {
        StateContainer(
            state = state,
            loadingContent = ServicesScreenLambdas.listContentLambda,
        ) { list ->
            ServicesContentBody(listState, list)
        }
    }
}

@androidx.compose.runtime.Composable
private fun ServicesContentBody(
    listState: androidx.compose.foundation.lazy.LazyListState,
    list: ServiceState,
) {
    // Uses the listState that ScrollResetCollector scrolls, so home requests reset this list.
    LazyColumn(
        state = listState,
        contentPadding =
            PaddingValues(
                start = AppSpacing.defaultSpacing,
                top = AppSpacing.defaultSpacing,
                end = AppSpacing.defaultSpacing,
                bottom = 96.dp,
            ),
    ) {
        populateServicesList(list)
    }
}

/**
 * Adds featured items first, then regular services, each followed by an 8dp spacer. Keys come from
 * each item's hashCode, with a different prefix per group so the two groups' keys stay apart.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.populateServicesList(list: ServiceState) {
    items(
        count = list.featured.size,
        key = { index ->
            "park-featured-${list.featured[index].hashCode()}"
        },
    ) { index ->
        FeaturedParkServiceItem(list.featured[index])
        Spacer(Modifier.height(8.dp))
    }
    items(
        count = list.services.size,
        key = { index ->
            "park-services-${list.services[index].hashCode()}"
        },
    ) { index ->
        ServiceItem(list.services[index])
        Spacer(Modifier.height(8.dp))
    }
}
