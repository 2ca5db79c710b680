/*
 * Defines a fixed, ordered list of four search shortcuts: trails, visitor centers, transport and
 * events. Each entry pairs a chip look with a check on a ParkContainer.Available.Full that decides
 * whether the shortcut is offered; only trails and visitor centers set showQuickFilter.
 */
package app.park.shortcuts

import androidx.compose.ui.graphics.Color
import app.factory2.SearchUiFactory
import compose.bridge.AppColors
import gov.fendabex.mobileapp.R

object ShortcutChips {

    private val defaultTint = AppColors.getBaseColor()
    /**
     * Used only by the visitor centers chip.
     */
    private val darkTint = Color(0xFF295572)

    /**
     * Trails and visitor centers keep their chips in named vals, while transport and events build
     * theirs inline with the default tint.
     */
    private val trailsChip = FilterChipConfig(
        titleRes = R.string.trails,
        iconRes = R.drawable.ic_my_location,
        iconTint = Color(0xFF975F0C)
    )

    private val visitorCentersChip = FilterChipConfig(
        titleRes = R.string.visitor_centers,
        iconRes = R.drawable.ic_visitor,
        iconTint = darkTint
    )

    /**
     * Transport is offered when gtfs is neither null nor empty; events need more than three, so at
     * least four, events whose latitude and longitude parse as numbers and that have a next valid
     * date, e.g. three such events hide the shortcut.
     */
    val chips: List<SearchShortcutConfig> = listOf(
        SearchShortcutConfig(
            type = SearchUiFactory.ShortcutType.Trails,
            id = "trails",
            chip = trailsChip,
            showQuickFilter = true,
            isAvailable = { it.shouldShowTile() }
        ),
        SearchShortcutConfig(
            type = SearchUiFactory.ShortcutType.VisitorCenters,
            id = "visitor_centers",
            chip = visitorCentersChip,
            showQuickFilter = true,
            isAvailable = { it.inParkVisitorCenters.isNotEmpty() }
        ),
        SearchShortcutConfig(
            type = SearchUiFactory.ShortcutType.Transport,
            id = "transport",
            chip = FilterChipConfig(
                titleRes = R.string.transport,
                iconRes = R.drawable.ic_shuttle,
                iconTint = defaultTint
            ),
            isAvailable = { !it.gtfs.isNullOrEmpty() }
        ),
        SearchShortcutConfig(
            type = SearchUiFactory.ShortcutType.Events,
            id = "events",
            chip = FilterChipConfig(
                titleRes = R.string.events,
                iconRes = R.drawable.ic_calendar,
                iconTint = defaultTint
            ),
            isAvailable = {
                // Only events with a parseable location and an upcoming date count
                val validEvents = it.events.count { event ->
                    event.latitude?.toDoubleOrNull() != null &&
                            event.longitude?.toDoubleOrNull() != null &&
                            event.getNextValidDate() != null
                }

                validEvents > 3
            }
        )
    )
}
