/*
 * Pairs a shortcut type and id with its chip look, a quick-filter flag that defaults to false, and
 * an availability check on a ParkContainer.Available.Full.
 */
package app.park.shortcuts

import app.factory2.SearchUiFactory
import gov.fendabex.mobileapp.park.data.ParkContainer

data class SearchShortcutConfig(
    val type: SearchUiFactory.ShortcutType,
    val id: String,
    val chip: FilterChipConfig,
    val showQuickFilter: Boolean = false,
    val isAvailable: (ParkContainer.Available.Full) -> Boolean
)
