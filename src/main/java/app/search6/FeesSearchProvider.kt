/*
 * Returns one static fees-and-passes category for a search, but only while a FeesSearchFilter is
 * active and the query matches its keyword phrase. update sets the enabled flag, and search checks
 * that flag, then the keyword match. The single result is created lazily on first use and the same
 * list is reused afterwards.
 */
package app.search6

import app.di.factory2.FeesSearchFilter
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import app.search5.SearchSource
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource

class FeesSearchProvider(
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    private var enabled: Boolean = false

    /**
     * There is one multi-word phrase here, and how it matches depends on matchesAnyWord, which
     * receives the whole phrase as contentText.
     */
    private val keywords: Set<String> =
        setOf("fees and passes")

    private val sourceId: String by lazy {
        computeSourceId()
    }

    /**
     * This list is built on the first successful search, so the title string is read only once.
     */
    private val results: List<ParkItem.Category> by lazy {
        buildResults()
    }

    override fun search(query: String): List<ParkItem.Category> {
        // Until update receives a FeesSearchFilter, every query returns an empty list.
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
        // Each call overwrites the flag, so a filter list without a FeesSearchFilter turns this
        // source off.
        enabled = filters.any { it is FeesSearchFilter }
    }

    // Fixed id of the single fees result
    private fun computeSourceId(): String {
        return 69478.toString()
    }

    private fun buildResults(): List<ParkItem.Category> {
        return listOf(
            ParkItem.Category(
                amenity = "FEE",
                id = sourceId,
                title = stringsRepository.getString(R.string.fees_search_provider_title),
                icon = "",
                imageBackground = BackgroundResource.Drawable(R.drawable.fees_search_provider_image_background),
                categoryType = ParkItem.Category.CategoryType.FEE,
                searchScore = 0,
                items = emptyList(),
                showMarker = true,
            )
        )
    }
}
