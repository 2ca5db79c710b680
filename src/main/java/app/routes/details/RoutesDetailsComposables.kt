/*
 * Supplies two composables for the route details screen: a "Next departures" caption row for use
 * inside a lazy list, and a render of RoutesDetailsBottomSheet filled with fixed sample data. The
 * header is an extension on LazyItemScope, so it can only be called from inside a lazy list item.
 * The sample builds one bus route with two direction types, the first of them selected, and a list
 * of generated stops.
 */
package app.routes.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.transit.GtfsState

object RoutesDetailsComposables {
    @Composable
    fun LazyItemScope.renderNextDeparturesHeader() {
        // fillParentMaxWidth is only available through the LazyItemScope receiver and sizes the
        // text to the list's width; the two padding calls stack, giving 8dp below and
        // AppSpacing.defaultSpacing on each side.
        Text(
            text = "Next departures", modifier = Modifier
                .fillParentMaxWidth()
                .padding(bottom = 8.dp)
                .padding(horizontal = AppSpacing.defaultSpacing),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = AppTextStyles.captionLarge
        )
    }

    // Bottom sheet filled with sample route data
    @Composable
    fun renderRoutesDetails() {
        // Every click handler here, including onBackClick, is an empty lambda, so taps on this
        // sample do nothing.
        RoutesDetailsBottomSheet(
            modifier = Modifier,
            state = GtfsState.Router(
                id = "id",
                title = "Title",
                shortTitle = "1",
                type = GtfsState.Router.TransportType.BUS,
                details = GtfsState.Router.Details(
                    types = listOf(
                        GtfsState.Router.Details.Type(
                            id = "1",
                            onClick = {},
                            title = "Inbound",
                            selected = true
                        ),
                        GtfsState.Router.Details.Type(
                            id = "2",
                            onClick = {},
                            title = "Outbound",
                            selected = false
                        )
                    ),
                    stops = (0..4).map {
                        // The range 0..4 yields five stops, titled "Title #0" through "Title #4".
                        // All of them share the same empty id and have typeId "1", the id of the
                        // "Inbound" type that is marked selected.
                        GtfsState.Stop(
                            routesMetadata = emptyList(),
                            id = "",
                            title = "Title #$it",
                            subTitle = "Description #$it",
                            typeId = "1",
                            onClick = { }
                        )
                    }
                ),
                shouldShowDirection = false,
                time = GtfsState.Time("3:30 PM", true),
                onClick = {},
                color = AppColors.color02
            ),
            onBackClick = {})
    }
}
