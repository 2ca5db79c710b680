/*
 * Shows events as a horizontally snapping row of compact cards and keeps the row and the selection
 * in step both ways. A change to the selected id animates the row to that card, and scrolling
 * reports the id of the card at the first visible index. Both effects and the row share one
 * LazyListState, so a scroll started by a selection change is also reported back through
 * onVisibleEventChanged.
 */
package events.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.events.EventItem
import app.dalvobex.DalvoBexState.Events
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Composable
fun EventsHorizontalList(
    modifier: Modifier = Modifier,
    events: Events,
    onVisibleEventChanged: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Scroll to the selected event when the selection changes
    LaunchedEffect(events.selectedEventId, events.items) {
        // With no selection, or an id not in items (indexOfFirst gives -1), the row stays where it
        // is.
        val eventId = events.selectedEventId ?: return@LaunchedEffect
        val index = events.items.indexOfFirst { it.id == eventId }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
    // Report the id of the first visible event
    LaunchedEffect(listState, events.items) {
        // getOrNull turns an index left over from a longer list into null, which is then ignored.
        // distinctUntilChanged makes the callback fire only when the visible id changes, not on
        // every scroll frame.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { index -> events.items.getOrNull(index)?.id }
            .distinctUntilChanged()
            .collect { id ->
                if (id != null) onVisibleEventChanged(id)
            }
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    ) {
        // Keying by id keeps each card's position and state with its event when the list changes,
        // and ids must be unique because LazyRow rejects duplicate keys. Each card fills 95% of
        // the row width.
        items(
            items = events.items,
            key = { it.id }
        ) { item ->
            EventItem(
                modifier = Modifier.fillParentMaxWidth(0.95f),
                model = item.model,
                showDescription = false,
                titleMaxLines = 2,
                compact = true,
            )
        }
    }
}
