/*
 * Renders a park's events view from a ParkEventsState that holds three separately loaded Result
 * lists (highlighted, America 250, upcoming), a calendar model and an optional highlighted tag
 * filter. EventContainer unwraps each Result into a plain list, then either shows one title with
 * an empty message or lays out the highlighted section followed by the America 250 and upcoming
 * sections. The private helpers draw the item lists, the skeleton rows, the error and empty
 * messages, and the section titles.
 */
package app.ui.saved2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.events.EventItem
import app.design.events.EventModel
import calendar.EventsCalendar
import app.design.events.EventPlaceholderItem
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.resources2.Result
import app.ui.items.ParkEventsState
import app.ui.items.ParkEventsState.HighlightedTagFilter
import gov.fendabex.mobileapp.R

@Composable
fun EventContainer(
    modifier: Modifier = Modifier,
    events: ParkEventsState
) {

    // Each list falls back to empty when getOrNull yields null, so the Success branches below can
    // pass the lists on without null checks.
    val highlightedEvents = events.highlightedEvents.getOrNull() ?: emptyList()
    val upcomingEvents = events.upcomingEvents.getOrNull() ?: emptyList()
    val america250Events = events.america250Events.getOrNull() ?: emptyList()

    // Only "empty" once every section has loaded successfully without any events
    val isEmptyAll = events.highlightedEvents is Result.Success
            && events.upcomingEvents is Result.Success
            && events.america250Events is Result.Success
            && highlightedEvents.isEmpty()
            && upcomingEvents.isEmpty()
            && america250Events.isEmpty()

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // For example, if highlighted is Success with an empty list but upcoming is still Loading,
        // isEmptyAll is false. The normal layout then runs, and the highlighted Success branch
        // renders an empty list.
        if (isEmptyAll) {
            EventsSectionTitle(title = stringResource(R.string.highlighted_events))
            Spacer(modifier = Modifier.height(AppSpacing.defaultSpacing))
            EventsEmpty()
            // This returns from the Column content lambda, so no calendar or other section is
            // drawn beneath the empty message.
            return@Column
        }

        val isHighlightedLoading = events.highlightedEvents is Result.Loading
        val calendarModel = events.calendarModel
        EventsSectionTitle(title = stringResource(R.string.highlighted_events))
        // The calendar is hidden while the highlighted events are still loading
        if (!isHighlightedLoading) {
            EventsCalendar(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                model = calendarModel
            )
        }

        // Loading shows four skeleton rows, Error shows the tappable message, and Success shows
        // the optional tag chips above the already unwrapped highlighted list.
        when(events.highlightedEvents) {
            is Result.Loading -> EventsPlaceholder()
            is Result.Error -> EventsError {
            }
            is Result.Success -> HighlightedEventsAvailable(
                events = highlightedEvents,
                tagFilter = events.highlightedTagFilter
            )
        }

        // The America 250 title, spacer and content appear only when getOrNull returns a non-empty
        // list. A null or empty result hides the whole section, title included.
        val hasAmerica250Events = events.america250Events.getOrNull().orEmpty().isNotEmpty()
        if (hasAmerica250Events) {
            EventsSectionTitle(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.america250_events)
            )
            Spacer(modifier = Modifier.height(16.dp))
            when (events.america250Events) {
                is Result.Error -> EventsError {
                }

                is Result.Loading -> EventsPlaceholder()

                is Result.Success -> EventsAvailable(events = america250Events)
            }
        }

        // The upcoming section follows the same rule as America 250 and is always placed after it.
        val hasUpcomingEvents = events.upcomingEvents.getOrNull().orEmpty().isNotEmpty()
        if (hasUpcomingEvents) {
            EventsSectionTitle(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.upcoming_events)
            )
            Spacer(modifier = Modifier.height(16.dp))
            when (events.upcomingEvents) {
                is Result.Error -> EventsError {
                }

                is Result.Loading -> EventsPlaceholder()

                is Result.Success -> EventsAvailable(events = upcomingEvents)
            }
        }
    }
}


/**
 * Every event row is followed by an 8dp spacer, including the last one, so consecutive sections
 * keep a gap.
 */
@Composable
private fun EventsAvailable(
    events: List<EventModel>
) {
    events.forEach { event ->
        EventItem(
            modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
            event = event
        )
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun HighlightedEventsAvailable(
    events: List<EventModel>,
    tagFilter: HighlightedTagFilter?
) {
    // The chips and the 16dp gap are drawn only when the state supplies a filter. Tapping a chip
    // calls the filter's own onTagClick, and this code keeps no selection state.
    if (tagFilter != null) {
        EventTagsFilter(
            tags = tagFilter.tags,
            selectedTag = tagFilter.selectedTag,
            onTagClick = tagFilter.onTagClick
        )
        Spacer(Modifier.height(16.dp))
    }
    EventsAvailable(events = events)
}

@Composable
private fun EventsEmpty(
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppSpacing.defaultSpacing)
    ) {
        Text(
            text = stringResource(R.string.no_events_found),
            modifier = Modifier.align(Alignment.Center),
            style = AppTextStyles.labelMedium,
            color = AppColors.color08,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The whole padded box is clickable and invokes onRetry. The message text is a literal, not a
 * string resource.
 */
@Composable
private fun EventsError(
    onRetry: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onRetry)
            .padding(AppSpacing.defaultSpacing)
    ) {
        Text(
            text = "Couldn't load events. Please, check your internet connection and try again.",
            modifier = Modifier.align(Alignment.Center),
            style = AppTextStyles.labelMedium,
            color = AppColors.color08,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun EventsPlaceholder() {
    // Four placeholder rows use the same horizontal padding and 8dp gaps as EventsAvailable.
    repeat(4) {
        EventPlaceholderItem(
            modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing)
        )
        Spacer(Modifier.height(8.dp))
    }
}


@Composable
private fun EventsSectionTitle(
    modifier: Modifier = Modifier,
    title: String
) {
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing),
        style = AppTextStyles.titleMedium,
        color = MaterialTheme.colorScheme.onSurface
    )
}
