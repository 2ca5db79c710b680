/*
 * Shows trail details. TrailDetailsScreen observes the view model's state and hands it to
 * TrailDetailsHost. The host stacks the content, an optional top bar, a directions button and a
 * favorites snackbar in one full-size box. It reads the loaded details once and uses them both for
 * layout, deciding on the directions button and the snackbar's lift, and to show the snackbar.
 * When the host leaves composition, the selected elevation point is reset to null.
 */
package app.trails.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorites.ui.AddedToFavoritesSnackbar
import app.resources2.Result
import compose.bridge.AppSpacing
import app.trails.component.TrailDirectionsButton
import app.trails.component.TrailComponentHeight as minWidth
import app.trails.component.TrailComponentSpacing as outerPadding
import app.ui.compose.StateContainer
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel
import park.topbar.TopBar
import park.topbar.TopBarState
import trail.details.TrailDetails
import androidx.compose.foundation.LocalOverscrollFactory

@Composable
fun TrailDetailsScreen(
    viewModel: TrailDetailsViewModel,
    isFullscreen: Boolean = false,
    onSelectedElevationProfilePointChange: (Point?) -> Unit = {},
) {
    // Until the LiveData emits, the host renders a Loading result.
    val state by viewModel.state.observeAsState(Result.Loading())

    TrailDetailsHost(
        state = state,
        isFullscreen = isFullscreen,
        onBackClick = viewModel::onBack,
        onSelectedElevationProfilePointChange = onSelectedElevationProfilePointChange,
    )
}

@Composable
fun TrailDetailsHost(
    state: Result<TrailDetails>,
    isFullscreen: Boolean,
    onBackClick: () -> Unit,
    onReadMoreClick: () -> Unit = {},
    onElevationGraphInteraction: () -> Unit = {},
    onSelectedElevationProfilePointChange: (Point?) -> Unit,
    showElevationProfile: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // When the state yields no details, the directions button and snackbar lift are skipped, and
    // the top bar uses disabled favorite and share states.
    val details = state.getOrNull()
    val sheetHostScope = remember { SnackbarHostState() }

    // Keyed on the callback. When the host leaves composition or the callback changes, the
    // previously selected elevation point is cleared by passing null.
    DisposableEffect(onSelectedElevationProfilePointChange) {
        onDispose {
            onSelectedElevationProfilePointChange(null)
        }
    }

    // overscroll effects are switched off for the whole screen
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center,
        ) {
            StateContainer(state) { result ->
                TrailDetailsScreenContent(
                    state = result,
                    compact = isFullscreen,
                    onPinClick = onSelectedElevationProfilePointChange,
                    modifier = Modifier
                        .fillMaxSize(),
                )

                // hide topBar in fullscreen mode
                if (!isFullscreen) {
                    // A missing details or header object falls back to disabled states, so the top
                    // bar still gets its close action.
                    val favoriteState = details?.header?.favorite
                        ?: TopBarState.FavoriteState.Disabled
                    val shareState = details?.header?.share
                        ?: TopBarState.ShareState.Disabled

                    TopBar(
                        state = TopBarState(
                            onCloseClick = onBackClick,
                            favorite = favoriteState,
                            share = shareState,
                        ),
                    )
                }
            }

            if (details != null && details.hasDirections) {
                // Pinned to the bottom center above the navigation bar, with default horizontal
                // spacing and the trail component spacing below it.
                TrailDirectionsButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .padding(bottom = outerPadding)
                        .navigationBarsPadding(),
                    onClick = details.onDirectionsClick,
                )
            }

            SnackbarHost(
                hostState = sheetHostScope,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (details != null && details.hasDirections) minWidth else 0.dp)
                    .navigationBarsPadding(),
            ) {
                // Rebuilt when details change, so it runs the current snackbar action and then
                // dismisses whichever snackbar is showing.
                val onDismiss: () -> Unit = remember(details) {
                    return@remember {
                        details?.snackbar?.action?.invoke()
                        sheetHostScope.currentSnackbarData?.dismiss()
                    }
                }
                AddedToFavoritesSnackbar(action = onDismiss)
            }
        }
    }

    // Keyed on the snackbar state, so a new value relaunches the effect. showSnackbar suspends
    // until the snackbar is dismissed or times out, and only then is the state told it was
    // dismissed.
    details?.snackbar?.let { snackbarUiState ->
        LaunchedEffect(snackbarUiState) {
            sheetHostScope.showSnackbar("")
            snackbarUiState.dismiss()
        }
    }
}
