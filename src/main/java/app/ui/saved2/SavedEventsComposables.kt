/*
 * Renders the saved-events section: a heading, then content chosen by the loading state of the
 * saved events, with fixed spacing around it. Loaded events are split into pages of two. A single
 * page is laid out as a plain column. Several pages go into a horizontally scrolling row that
 * snaps to pages.
 */
package app.ui.saved2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources2.Result
import app.ui.items.ParkState
import app.design.events.EventItem
import app.design.events.EventModel
import compose.bridge.AppSpacing.defaultSpacing
import compose.bridge.AppTextStyles.headlineLarge

@Composable
private fun EventsAvailable(data: List<EventModel>) {
    // events are grouped two per page
    val events = remember(data) { data.chunked(2) }
    // Empty data yields no pages, so an empty successful result draws nothing below the heading.
    if (events.isEmpty()) return
    // Example: 2 events chunk into one page [a, b] and take this column path; 3 events give [[a,
    // b], [c]] and use the carousel, whose last page holds one event.
    if (events.size == 1) { // a single page is shown without the carousel
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = defaultSpacing)
            .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)){
            events.flatten().forEach {
                EventItem(event = it)
            }
        }

        return
    }
    val listState = rememberLazyListState()
    // The snap behaviour is built on the same list state the LazyRow uses, so a fling settles on
    // an item boundary.
    val flingBehavior = rememberSnapFlingBehavior(listState)
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = defaultSpacing),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        flingBehavior = flingBehavior
    ) {
        items(events.size) { index ->
            Column(modifier = Modifier
                .fillParentMaxWidth(0.95f)
                .animateItem()
                .animateContentSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)){
                events[index].forEach { event ->
                    EventItem(event = event)
                }
            }
        }
    }
}

@Composable
fun SavedEventsContainer(modifier: Modifier = Modifier, events: ParkState.ParkEventsState) {
    Column(modifier = modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxWidth()) {

        Text(
            "My saved events",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultSpacing),
            color = MaterialTheme.colorScheme.onBackground,
            style = headlineLarge
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Binding savedEvents lets the Success branch read its data through a smart cast. An Error
        // draws nothing, leaving only the two spacers under the heading.
        when (val savedEvents = events.savedEvents) {
            is Result.Loading -> {
                EventsLoading()
            }

            is Result.Success -> {
                EventsAvailable(savedEvents.data)
            }

            is Result.Error -> {
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
