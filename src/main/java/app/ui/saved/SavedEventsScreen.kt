/*
 * Shows the user's saved events under a header with a back button, and offers an undo snackbar
 * after an event is removed. SavedEventsScreen observes two LiveData streams from
 * SavedEventsViewModel: eventsState is passed through the Scaffold into SavedEventsContent, and
 * undoRemoveEvent drives a LaunchedEffect that shows the snackbar. SavedEventsContent holds no
 * state of its own: it renders the Result it is given and hands the back click to the caller. Undo
 * and back actions go back to the view model through onUndoRemove and onViewStopped.
 */
package app.ui.saved

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import app.design.events.EventItem
import app.design.events.EventModel
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.compose.StateBox as StateContainer
import components.StatusBarColor
import compose.bridge.accent
import compose.bridge.header
import compose.bridge.horizontal

// ---------------------------------------------------------
// Content state
// ---------------------------------------------------------

@Composable
private fun SavedEventsContent(
    modifier: Modifier = Modifier,
    result: Result<List<EventModel>>?,
    onBackClick: () -> Unit,
) {
    // Read once so the outer column and the body box are painted with exactly the same colour.
    val backgroundColor = MaterialTheme.colorScheme.background
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // Uses the same colour as the header Box below, so the top strip reads as one block.
        StatusBarColor(AppColors.header)
        // Header
        Box(
            Modifier
                .fillMaxWidth()
                .height(45.dp)
                .background(AppColors.header)
        ) {
            // Aligned to the start inside the Box, while the title is centred on its own, so the
            // title stays centred across the full width whatever the button size.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .width(56.dp)
                    .height(45.dp)
                    .align(Alignment.CenterStart)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.back_page),
                    contentDescription = "Back page",
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
            Text(
                text = stringResource(R.string.saved_events_title),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = AppTextStyles.headlineLarge.copy(color = AppColors.accent),
            )
        }
        // Body content
        Box(
            Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            // A null result is shown as Loading. The loading slot is empty, so the body stays
            // blank until data arrives.
            StateContainer(
                result = result ?: Result.Loading(),
                loading = {
                },
                success = { events ->
                    if (events.isEmpty()) {
                        // An empty list gets a centred message rather than an empty, scrollable
                        // LazyColumn.
                        Text(
                            text = stringResource(R.string.no_events_saved),
                            modifier = Modifier
                                .padding(horizontal = AppSpacing.horizontal)
                                .align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
                        )
                    } else {
                        // contentPadding scrolls with the items, so the first card starts 16dp
                        // below the header and the last ends 24dp above the bottom, with 12dp
                        // between cards.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(
                                start = AppSpacing.horizontal,
                                top = 16.dp,
                                end = AppSpacing.horizontal,
                                bottom = 24.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Keys must be unique within the list, so two events with the same id
                            // would fail here. A stable key per id is what lets animateItem follow
                            // a row when it is removed.
                            items(
                                items = events,
                                key = {
                                    "saved-event-${it.id}"
                                }
                            ) {
                                // A null placementSpec turns off the sliding of rows that change
                                // position, and a removed row fades out over 250ms.
                                EventItem(
                                    event = it,
                                    modifier = Modifier.animateItem(
                                        placementSpec = null,
                                        fadeOutSpec = tween(250)
                                    )
                                )

                            }
                        }
                    }
                }
            )
        }
    }
}

// ---------------------------------------------------------
// Screen / entry point
// ---------------------------------------------------------

@Composable
fun SavedEventsScreen(
    viewModel: SavedEventsViewModel
) {
    // The initial Loading value covers the first frames before the LiveData emits.
    val state by viewModel.eventsState.observeAsState(initial = Result.Loading())
    val uiEffect by viewModel.undoRemoveEvent.observeAsState()
    val context = LocalContext.current

    // Remembered so that pending and visible snackbars survive recomposition.
    val snackbarState = remember { SnackbarHostState() }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarState,
                modifier = Modifier
                    .padding(start = AppSpacing.horizontal, end = AppSpacing.horizontal, bottom = 24.dp)
                    .fillMaxWidth(),
                snackbar = { data ->
                    Snackbar(
                        snackbarData = data,
                        modifier = Modifier,
                        actionOnNewLine = true
                    )
                }
            )
        },
        content = { paddingValues ->
            SavedEventsContent(
                modifier = Modifier.padding(paddingValues),
                result = state,
                onBackClick = viewModel::onViewStopped
            )
        }
    )

    // Offer an undo snackbar for each removed event
    LaunchedEffect(uiEffect) {
        // The effect restarts whenever a new uiEffect object arrives, and the previous coroutine
        // is cancelled along with its waiting snackbar. Nothing is shown if take() gives null.
        uiEffect?.take()?.let { removed ->
            val message = context.getString(R.string.event_removed)
            // Strings come from the context because stringResource is composable and cannot be
            // called inside this coroutine.
            val actionLabel = context.getString(R.string.undo)

            // Suspends until the snackbar is dismissed, times out or its action is tapped.
            val result = snackbarState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
                duration = SnackbarDuration.Long,
            )

            // Only tapping the action restores the event. A dismissal or timeout leaves the
            // removal in place.
            if (result == SnackbarResult.ActionPerformed) {
                viewModel.onUndoRemove(removed)
            }
        }
    }
}
