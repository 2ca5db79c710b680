/*
 * Returns one static map category for a search, but only while a MapSearchFilter is active and the
 * query matches the keyword "map". update sets the enabled flag, and search checks that flag, then
 * the keyword match. The single result is built lazily on first use and then reused.
 */
package app.search6

import app.di.factory2.MapSearchFilter
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import app.search5.SearchSource
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class MapSearchProvider(
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    private var enabled: Boolean = false

    /**
     * Only this single keyword can make the map result appear. No alias mapping is added, unlike
     * the contacts source.
     */
    private val keywords: Set<String> =
        setOf("map")

    private val sourceId: String by lazy {
        computeSourceId()
    }

    /**
     * This list is built on the first successful search, so the title is read from the strings
     * only once.
     */
    private val results: List<ParkItem.Category> by lazy {
        buildResults()
    }

    override fun search(query: String): List<ParkItem.Category> {
        // Until update receives a MapSearchFilter, every query returns an empty list.
        if (!enabled) return emptyList()

        val matches = keywords.any { keyword ->
            searchQueryTitleValidator.matchesAnyWord(
                contentText = keyword,
                query = query,
            )
        }

        if (!matches) return emptyList()

        return results
    }

    override fun update(filters: List<*>) {
        // Each call overwrites the flag, so a filter list without a MapSearchFilter turns this
        // source off.
        enabled = filters.any { it is MapSearchFilter }
    }

    // Fixed id of the single map result
    private fun computeSourceId(): String {
        return 76092.toString()
    }

    private fun buildResults(): List<ParkItem.Category> {
        return listOf(
            ParkItem.Category(
                amenity = "MAP",
                id = sourceId,
                title = stringsRepository.getString(R.string.map_search_provider_title),
                icon = "",
                imageBackground = BackgroundResource.Drawable(R.drawable.map_search_provider_image_background),
                categoryType = ParkItem.Category.CategoryType.MAP,
                searchScore = 0,
                items = emptyList(),
                showMarker = true,
            )
        )
    }
}
