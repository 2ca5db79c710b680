/*
 * Renders the geyser predictions screen from the state held in a LiveData on the view model. The
 * screen is a full-size box with a two-column staggered grid, a back arrow drawn over the grid's
 * top-start corner, and a snackbar host pinned to the bottom. The grid always starts with a
 * full-width header, then shows nothing, four placeholders, or one card per prediction, depending
 * on whether the predictions result is an error, loading, or a success. The back arrow and the
 * system back action both call the state's onBackClick.
 */
package park.geyser

import gov.fendabex.mobileapp.R

import androidx.compose.ui.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.compose.safeTopPadding
import app.error.ScreenListener
import app.geyser.GeyserPredictionsState
import app.geyser.ui.GeyserHeader as drawGeyserHeader
import app.geyser.ui.GeyserCardItem as geyserCardItem
import app.geyser.ui.GeyserCardPlaceholder as geyserCardPlaceholder
import app.resources2.Result
import app.toast.AppSnackbarHost as appSnackbarHost
import app.ui.compose.DarkStatusBarTint as darkStatusBarTint
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserScreenViewModel

@Composable
fun GeyserPredictionScreen(viewModel: GeyserScreenViewModel) {
    // Until the LiveData holds a value, the observed state is null and nothing is composed.
    viewModel.state.observeAsState().value?.let {
        GeyserPredictionScreenContent(it)
    }
}

@Composable
private fun GeyserPredictionScreenContent(state: GeyserPredictionsState) {
    // Read once so that the arrow's click handler and the BackHandler below call the same
    // callback.
    val onBackClick = state.onBackClick

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        darkStatusBarTint()

        // The 48dp bottom content padding leaves empty scroll space after the last row of cards.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            contentPadding = PaddingValues(bottom = 48.dp)
        ) {
            addGridItems(state)
        }

        // Declared after the grid inside the Box, so it is drawn on top of the grid, and
        // Color.Unspecified keeps the drawable's own colours instead of tinting them.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_back_arrow_white),
            contentDescription = stringResource(id = R.string.global_back),
            modifier = Modifier
                .safeTopPadding()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                ) {
                    onBackClick()
                },
            tint = Color.Unspecified
        )

        //SnackBar settings for GeyserPredictions page
        appSnackbarHost(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            filter = { it is ScreenListener.Screen.ParkGeyser },
            isConnected = false,
            matchingOnly = false
        )
    }
    BackHandler(onBack = onBackClick)
}

/**
 * The header uses the fixed key "header" and spans both columns, so it stays above every card in
 * all three result states.
 */
private fun LazyStaggeredGridScope.addGridItems(state: GeyserPredictionsState) {
    item(
        key = "header",
        span = StaggeredGridItemSpan.FullLine
    ) {
        drawGeyserHeader(modifier = Modifier.fillMaxWidth(), header = state)
    }
    when (val geysers = state.predictions) {
        is Result.Error -> {
        }
        is Result.Loading -> {
            // Builds the list [0, 1, 2, 3], giving four placeholders keyed placeholder-0 through
            // placeholder-3.
            buildList(4) {
                repeat(4) { add(it) }
            }.also {
                items(
                    count = it.size,
                    key = { index -> "placeholder-$index" },
                ) { index ->
                    val item = it[index]
                    geyserCardPlaceholder(
                        Modifier.padding(
                            start = (if (item % 2 == 0) 16 else 8).dp,
                            top = 8.dp,
                            end = (if (item % 2 == 1) 16 else 8).dp,
                            bottom = 8.dp,
                        )
                    )
                }
            }
        }
        is Result.Success -> {
            geysers.data.also {
                items(
                    count = it.size,
                    key = { index -> it[index].id },
                ) { index ->
                    val item = it[index]
                    geyserCardItem(
                        Modifier.padding(
                            start = (if (index % 2 == 0) 16 else 8).dp,
                            top = 8.dp,
                            end = (if (index % 2 == 1) 16 else 8).dp,
                            bottom = 8.dp,
                        ),
                        item
                    )
                }
            }
        }
    }
}
