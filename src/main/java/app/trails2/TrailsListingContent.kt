/*
 * Bundles the data for a trails listing: a header state, three trail lists, and two flags for
 * categories and section titles.
 */
package app.trails2

import app.trails.TrailsScreenModel.HeaderDescriptionState

internal data class TrailsListingContent(
    val headerState: HeaderDescriptionState,
    val primaryTrails: List<Any>,
    val recentlyViewedTrails: List<Any>,
    val otherTrails: List<Any>,
    val showHikingCategories: Boolean,
    val showSectionTitles: Boolean,
)
