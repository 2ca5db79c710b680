/*
 * Renders the stop-details bottom sheet from a GtfsState.BottomSheetState.StopDetails value, which
 * the code here only reads; the close button reports back through onBackClick, and type selection
 * goes through the click handler carried on each type entry. StopDetailsBottomSheet builds one
 * LazyColumn whose items come in a fixed order: header, next-departures title, one NextDepartItem
 * card per next departure, a row of type entries, an empty-state message, one AllDepartItem row
 * per listed departure, and a feedback form. Several of these items draw nothing when their list
 * is empty, so the sheet's shape depends on which of the two departure lists hold data. The
 * feedback form is tagged with a path built from parkCode and the stop id.
 */
package transit.stop.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composables.GtfsCloseButton
import composables.RouterIndicator
import composables.TransportLabel
import departures.DepartureDetails
import feedback2.FeedbackDialog as showFeedbackDialog
import gov.fendabex.mobileapp.R
import app.routes.details.TypeItem
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.transit.GtfsState

@Composable
fun StopDetailsBottomSheet(
    modifier: Modifier = Modifier,
    parkCode: String,
    state: GtfsState.BottomSheetState.StopDetails,
    onBackClick: () -> Unit,
) {
    // The scroll state lives outside the LazyColumn, so the horizontal position of the route
    // indicator row survives when the header item scrolls off and its content leaves composition.
    val scrollState = rememberScrollState()
    // type may be null; together with the route count it decides what the top bar shows.
    val type = state.selectedStop.type
    val routes = state.selectedStop.routesMetadata

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Drag handle
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 8.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(8.dp))
                .width(34.dp)
                .height(3.dp)
                .align(Alignment.CenterHorizontally),
            color = Color.Unspecified,
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item(
                key = "header"
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // Top bar with router indicator and close button
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weight gives this column all the width the close button does not
                        // use, so a long route title wraps here instead of pushing the button off
                        // screen.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp)
                                .padding(top = 10.dp)
                        ) {
                            // Chooses the top-left content by route count. Two or more routes show
                            // a TransportLabel only when a type is known, and exactly one route
                            // shows its indicator. An empty route list matches no branch and
                            // leaves the column blank. For example, three routes with a known type
                            // show the type label, and the three indicators appear in the
                            // scrolling row further down.
                            if (routes.size > 1 && type == null) {
                                // Several routes without a stop type show nothing here
                            } else if (routes.size > 1 && type != null) {
                                TransportLabel(type = type, label = null)
                            } else if (routes.size == 1) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    RouterIndicator(
                                        color = routes.first().color, text = routes.first().name
                                    )
                                    // The long title comes from the first next departure, not from
                                    // the route metadata, so it is missing whenever nextDepartures
                                    // is empty or that departure has no title.
                                    state.nextDepartures.firstOrNull()?.routeLongTitle?.let {
                                        Text(
                                            text = it,
                                            modifier = Modifier.padding(start = 2.dp, end = 16.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            style = AppTextStyles.labelSmallVariant
                                        )
                                    }
                                }
                            }
                        }

                        // The offset shifts the padded button right by one spacing unit without
                        // changing the space the row reserves for it, so it sits closer to the
                        // sheet's edge.
                        GtfsCloseButton(
                            Modifier
                                .padding(horizontal = AppSpacing.defaultSpacing)
                                .padding(top = 4.dp)
                                .offset(x = AppSpacing.defaultSpacing),
                            onBackClick,
                        )
                    }

                    // Stop name
                    Text(
                        text = state.selectedStop.id,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = AppSpacing.defaultSpacing),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.headlineSmall,
                    )

                    // Router indicators row
                    if (routes.size > 1) {
                        // Only built for two or more routes; with a single route, its indicator
                        // already sits in the top bar.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .horizontalScroll(scrollState)
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp)
                        ) {
                            // Indicators follow the order of routesMetadata and get no spacing of
                            // their own.
                            for (indicator in routes) {
                                RouterIndicator(
                                    modifier = Modifier, color = indicator.color, text = indicator.name
                                )
                            }
                        }
                    }
                }
            }

            // The keyed item is always present; the title inside is skipped when there are no next
            // departures, so the item then takes no height.
            item("next-departures") {
                if (state.nextDepartures.isNotEmpty()) {
                    Text(
                        text = "Next departures",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(bottom = 4.dp)
                            .padding(horizontal = AppSpacing.defaultSpacing),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.titleLarge,
                    )
                }
            }

            // Lazy list keys must be unique, so each trip id may appear at most once in
            // nextDepartures; a repeated id makes the LazyColumn throw.
            items(
                state.nextDepartures.size, key = { index -> "next-depart-${state.nextDepartures[index].tripId}" },
            ) { index ->
                NextDepartItem(state.nextDepartures[index])
            }

            // This item has no key, so it is identified by its position among the items.
            item {
                // The type row is hidden whenever the departure list is empty, even if types are
                // present.
                if (state.allDepartures.departures.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        contentPadding = PaddingValues(horizontal = AppSpacing.defaultSpacing)
                    ) {
                        // Each type entry carries its own title, selected flag and click handler.
                        // Selection is read from the state, and changes reach it only through
                        // item.onClick.
                        itemsIndexed(state.allDepartures.types) { _, item ->
                            TypeItem(
                                Modifier
                                    .padding(end = 8.dp)
                                    .animateItem(),
                                item.title,
                                MaterialTheme.colorScheme.primary,
                                item.selected,
                                item.onClick,
                            )
                        }
                    }
                }
            }

            item("empty_view") {
                // The message appears only when both lists are empty; with next departures but no
                // listed departures, the cards above stand alone.
                if (state.allDepartures.departures.isEmpty() && state.nextDepartures.isEmpty()) {
                    Text(
                        "There are no scheduled departures at this time.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppSpacing.defaultSpacing),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTextStyles.bodyMedium,
                    )
                }
            }

            // Rows are unkeyed and read from the list by index, so the row count follows the list
            // size on every recomposition.
            items(state.allDepartures.departures.size) { index ->
                AllDepartItem(state.allDepartures.departures[index])
                // A divider separates neighbouring rows, but none follows the last one: with three
                // departures, dividers come after index 0 and 1 only.
                if (state.allDepartures.departures.lastIndex != index) {
                    HorizontalDivider(
                        color = MaterialTheme.colorScheme.outlineVariant
                    )
                }
            }

            item(
                key = "feedback-form"
            ) {
                // The top padding depends on what sits above. It is 16 dp after the departure
                // list, 20 dp after the empty-state message when both lists are empty, and 36 dp
                // when only next-departure cards precede it. The last argument is a path such as
                // "/abc/transit/stop/42" for park code "abc" and stop id "42".
                showFeedbackDialog(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (state.allDepartures.departures.isNotEmpty()) 16.dp else if (state.nextDepartures.isEmpty()) 20.dp else 36.dp,
                        ),
                    stringResource(R.string.feedback_prompt),
                    "/$parkCode/transit/stop/${state.selectedStop.id}"
                )
            }
        }
    }
}

/**
 * One row of the full departure list. The destination and the warning icon (the route's last
 * departure of the day) are shown only with a departure time.
 */
@Composable
private fun AllDepartItem(departure: GtfsState.Departure) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.departure_icon),
                null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // The weight pushes the destination text and warning icon to the row's end.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .weight(1f)
            ) {
                // A missing time still draws an empty Text, so the time line keeps its height and
                // the transport label stays in place.
                Text(
                    text = departure.time?.time.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.titleLarge
                )
                // Here the label sits under the time inside the weighted column; NextDepartItem
                // puts it on the destination row instead.
                TransportLabel(Modifier.padding(top = 4.dp), departure.type, departure.routeLongTitle)
            }
            // The nullable time object both gates the destination and holds the warning flag, so
            // both disappear together when time is null.
            departure.time?.let { timeLeft ->
                Text(
                    text = departure.destinationTitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTextStyles.titleLarge
                )
                // The status icon keeps its drawable's own colours because the tint is
                // unspecified.
                if (timeLeft.isWarningActive) {
                    Icon(
                        painterResource(R.drawable.status_icon),
                        null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(12.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

// -- Next Departure Card ──────────────────────────────────────────────────────
@Composable
private fun NextDepartItem(departure: GtfsState.Departure) {
    // The card takes the theme's background colour and draws its outline with a fixed light-grey
    // border that does not change with the theme.
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing)
            .padding(top = 12.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        border = BorderStroke(width = 1.dp, color = Color(0xFFE4E4E4))
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted column takes the width left over after DepartureDetails is measured at
            // the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The route indicator is drawn only when the departure carries metadata; the
                    // long title can still appear on its own.
                    if (departure.metadata != null) {
                        RouterIndicator(
                            color = departure.metadata.color, text = departure.metadata.name
                        )
                    }
                    departure.routeLongTitle?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(start = 2.dp, end = 16.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = AppTextStyles.labelSmallVariant
                        )
                    }
                }
                Row(modifier = Modifier.padding(top = 4.dp)) {
                    Icon(
                        painterResource(R.drawable.departure_icon),
                        null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                    // Stacks the time above a row holding the destination, the warning icon and
                    // the transport label, each inset 8 dp from the departure icon.
                    Column {
                        Text(
                            text = departure.time?.time.orEmpty(),
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = AppTextStyles.titleLarge
                        )
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Without a time, the transport label is the only thing left in this
                            // row.
                            departure.time?.let { timeLeft ->
                                Text(
                                    text = departure.destinationTitle,
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = AppTextStyles.bodyMedium
                                )
                                // Same warning rule as in AllDepartItem; the unspecified tint
                                // keeps the icon's own colours.
                                if (timeLeft.isWarningActive) {
                                    Icon(
                                        painterResource(R.drawable.status_icon),
                                        null,
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .size(12.dp),
                                        tint = Color.Unspecified
                                    )
                                }
                            }
                            // Drawn whether or not a time exists, and placed after the destination
                            // when there is one.
                            TransportLabel(Modifier.padding(start = 8.dp), departure.type, departure.routeLongTitle)
                        }
                    }
                }
            }
            // DepartureDetails receives the whole departure and is unweighted, so it takes its own
            // width at the end of the row.
            DepartureDetails(departure)
        }
    }
}
