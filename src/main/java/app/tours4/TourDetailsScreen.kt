/*
 * Shows a tour's details screen driven by a view model: tour state and map layer type are observed
 * from LiveData and passed down to a content composable that lays out everything in a full-size
 * Box. The Box holds a lazy list (header, details section, stops and an optional feedback block),
 * with a start button, a favorites button and a snackbar host stacked over it. A snackbar flag,
 * host state and coroutine scope are remembered once in the content composable and shared by the
 * favorites button and a LaunchedEffect, so toggling a favorite can trigger the snackbar.
 * StateContainer receives the Result and supplies the TourDetails value to the body.
 */
package app.tours4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.compose.StateContainer
import app.ui.compose.DarkStatusBarTint as darkStatusBarTint
import feedback2.FeedbackDialog as showFeedbackDialog
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TourDetails
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.safeTopPadding
import pinnable.pinnableContainer
import app.resources2.Result
import app.favorites.ui.AddedToFavoritesSnackbar
import app.tour.ui.TourDetails as TourDetailsSection
import app.tour.ui.TourFavoritesButton
import app.tour.ui.TourStartButton
import app.tour.ui.TourStartStop
import app.tour.ui.TourStop
import app.tours2.TourDetailsHeader

@Composable
fun TourDetailsScreen(viewModel: TourDetailsViewModel) {
    // Result.Loading() is the value used until the LiveData emits, so the first frame is in the
    // loading state.
    val state by viewModel.tourState.observeAsState(Result.Loading())
    // LayerType.DEFAULT stands in until the layer LiveData has a value.
    val layerType by viewModel.getLayerLiveData().observeAsState(LayerType.DEFAULT)

    darkStatusBarTint()

    TourDetailsScreenContent(
        state = state,
        layerType = layerType,
        onSnackBarClick = viewModel::onSaveToListClick
    )

    // The close icon is emitted after the content, so in a stacking parent it draws above it; the
    // unbounded ripple lets the press feedback spread past the icon's own bounds.
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_dark),
        contentDescription = stringResource(R.string.button_close),
        modifier = Modifier
            .safeTopPadding()
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = { viewModel.closeRouter() }
                )
            ),
        tint = Color.Unspecified
    )
}

@Composable
fun TourDetailsScreenContent(
    state: Result<TourDetails>,
    layerType: LayerType,
    onSnackBarClick: () -> Unit
) {
    // These three values are remembered here, above StateContainer, so they are shared by the
    // snackbar host, the effect and the favorites button in the body.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val isSnackbarVisible = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        StateContainer(state) { safeState ->
            TourDetailsBody(
                type = layerType,
                snackbarHostState = snackbarHostState,
                isSnackbarVisible = isSnackbarVisible,
                scope = coroutineScope,
                onSnackBarClick = onSnackBarClick,
                state = safeState
            )
        }
    }
}

@Composable
private fun BoxScope.TourDetailsBody(
    type: LayerType,
    snackbarHostState: SnackbarHostState,
    isSnackbarVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    onSnackBarClick: () -> Unit,
    state: TourDetails
) {
    val stops = state.stops.items

    // The 122.dp bottom padding lets the last rows scroll up clear of the start button overlaid at
    // the bottom with its own 36.dp padding.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 122.dp),
    ) {
        addTourDetailsItems(
            list = stops,
            state = state,
            type = type
        )
    }

    // The button's started look comes from details.isAudio, and its click goes straight to the
    // handler carried in the state.
    TourStartButton(
        modifier = Modifier
            .padding(horizontal = 56.dp)
            .padding(bottom = 36.dp)
            .navigationBarsPadding()
            .align(Alignment.BottomCenter),
        isStarted = state.details.isAudio,
        onClick = state.onStartButtonClick
    )

    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.align(Alignment.BottomCenter),
        snackbar = { snackbarHost(onSnackBarClick) }
    )

    // The effect restarts whenever the flag changes, but only a true value shows a snackbar. For
    // example, adding a favorite sets it true and shows one, while removing sets it false and
    // shows nothing.
    LaunchedEffect(isSnackbarVisible.value) {
        if (isSnackbarVisible.value) {
            scope.launch {
                // The message text is not used for display, since the host's snackbar slot draws
                // AddedToFavoritesSnackbar. showSnackbar suspends until the snackbar is dismissed,
                // and launching it in the remembered outer scope keeps it running if the effect
                // restarts.
                snackbarHostState.showSnackbar("")
            }
        }
    }

    val isFavorite = state.favorite.isFavorite

    // The callback gets the favorite value from before the click, which toggleFavorite uses to
    // decide whether to show the snackbar.
    TourFavoritesButton(
        modifier = Modifier
            .safeTopPadding()
            .align(Alignment.TopEnd),
        isFavorite = isFavorite,
        onClick = { wasFavorite ->
            toggleFavorite(isSnackbarVisible, state, wasFavorite)
        }
    )
}

private fun LazyListScope.addTourDetailsItems(
    list: List<TourDetails.Stop>,
    state: TourDetails,
    type: LayerType
) {
    // Fixed keys for the header, details and feedback rows keep their identity stable, and the
    // stop keys carry a prefix so they cannot collide with them.
    item(key = "header") {
        TourHeaderItem(
            state = state,
            type = type
        )
    }

    item(key = "details") {
        TourDetailsItem(
            state = state
        )
    }

    // Stop ids must be unique within the list because LazyColumn requires distinct keys.
    items(
        count = list.size,
        key = { index -> index.stopKey(list) },
        itemContent = { index -> stopItem(list, index) }
    )

    // The feedback row is added only when the tour has a pageId.
    state.pageId?.let {
        item(key = "feedback") {
            feedbackItem(
                list = list,
                pageId = it
            )
        }
    }
}

@Composable
private fun LazyItemScope.TourHeaderItem(
    state: TourDetails,
    type: LayerType
) {
    pinnableContainer()
    TourDetailsHeader(
        modifier = Modifier.fillParentMaxWidth(),
        header = state.header,
        layerType = type
    )
}

@Composable
private fun LazyItemScope.TourDetailsItem(
    state: TourDetails
) {
    TourDetailsSection(
        modifier = Modifier.fillParentMaxWidth(),
        details = state.details
    )
}

/**
 * For example, index 2 whose stop has id 42 gives the key "tour-details-list-42".
 */
private fun Int.stopKey(list: List<TourDetails.Stop>): String =
    "tour-details-list-${list[this].id}"

@Composable
private fun LazyItemScope.stopItem(
    list: List<TourDetails.Stop>,
    index: Int
) {
    // The first stop is drawn as the tour's start stop, and all later stops use the regular stop
    // layout.
    if (index == 0) {
        TourStartStop(
            modifier = Modifier.fillParentMaxWidth(),
            item = list[index]
        )
    } else {
        TourStop(
            modifier = Modifier.fillParentMaxWidth(),
            item = list[index]
        )
    }

    // Dividers go only between stops, so a list with a single stop shows none.
    if (index != list.lastIndex) {
        HorizontalDivider(
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

@Composable
private fun LazyItemScope.feedbackItem(
    list: List<TourDetails.Stop>,
    pageId: String
) {
    // The top gap is 20.dp when there are no stops and 32.dp when stops sit above the feedback
    // block.
    showFeedbackDialog(
        modifier = Modifier
            .fillParentMaxWidth()
            .padding(top = if (list.isEmpty()) 20.dp else 32.dp),
        title = stringResource(R.string.feedback_category_park_tour),
        page = pageId
    )
}

@Composable
private fun snackbarHost(onSnackBarClick: () -> Unit) {
    AddedToFavoritesSnackbar(
        action = onSnackBarClick
    )
}

// The snackbar is shown only when the tour is being added to favorites.
private fun toggleFavorite(
    isSnackbarVisible: MutableState<Boolean>,
    state: TourDetails,
    isFavorite: Boolean
) {
    // The flag is set before the state's own click handler runs. An un-favorited tour (false) sets
    // it true, and a favorited one sets it false.
    isSnackbarVisible.value = !isFavorite
    state.favorite.onClick()
}
