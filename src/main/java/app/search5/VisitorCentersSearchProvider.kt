/*
 * Offers a single visitor centers category, holding every stored visitor center, when the query
 * matches the keyword "visitor centers". setItems keeps only VisitorCenterDataResponse objects.
 * search checks the keyword first, then builds one ParkItem.Category whose places are the mapped
 * centers. The category and each place share one fixed id, so each place refers back to this
 * category.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import java.net.URL

class VisitorCentersSearchProvider(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
) : SearchSource {

    /**
     * One keyword made of two words; how it is compared with the query is left to matchesAnyWord.
     */
    private val visitorCenterKeywords = setOf("visitor centers")
    /**
     * Computed once, on first access.
     */
    private val visitorCentersId: String by lazy { createVisitorCentersId() }

    // Fixed id shared by the visitor centers category and its places
    private fun createVisitorCentersId(): String {
        return 515615078.toString()
    }
    private var visitorCenters: List<VisitorCenterDataResponse> = emptyList()

    override fun search(query: String): List<ParkItem> {
        return visitorCenterKeywords.firstOrNull { searchQueryTitleValidator.matchesAnyWord(it, query) }?.let {
            // This return leaves search itself, since let is inline, so a matching keyword with no
            // stored centers gives an empty list.
            if (visitorCenters.isEmpty()) return emptyList()
            ParkItem.Category(
                id = visitorCentersId,
                internalId = visitorCentersId,
                name = "Visitor Centers",
                description = stringsRepository.formatThreeInts(R.plurals.official_trails, visitorCenters.size, visitorCenters.size),
                category = ParkItem.Category.CategoryType2.VISITOR_CENTER,
                image = visitorCenters.firstOrNull()?.images?.firstOrNull()?.url?.let { url ->
                    BackgroundResource.Image(URL(url))
                },
                locationCount = visitorCenters.size,
                places = visitorCenters.mapNotNull { visitorCenter ->
                    searchResultMapper.visitorCenterItem(
                        visitorCenter = visitorCenter,
                        categoryId = visitorCentersId
                    )
                },
                isCategory = true
            )
        }?.let { listOf(it) } ?: listOf()
    }

    /**
     * Replaces the earlier list; objects of other types are ignored.
     */
    override fun setItems(list: List<Any>) {
        this.visitorCenters = list.filterIsInstance<VisitorCenterDataResponse>()
    }
}
