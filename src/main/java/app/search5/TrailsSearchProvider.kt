/*
 * Offers a single trails category, holding every stored trail, when the query matches the keyword
 * "trails". Unlike title search, no trail is matched on its own name. The category and each mapped
 * trail place share one fixed id, so the places point back to the category they sit in.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import java.net.URL

class TrailsSearchProvider(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
) : SearchSource {

    /**
     * The only keyword; the query is compared with it, not with any trail's name.
     */
    private val trailsKeywords = setOf("trails")
    /**
     * Computed once, on first access.
     */
    private val trailsId: String by lazy { createTrailsId() }

    // Fixed id shared by the trails category and its places
    private fun createTrailsId(): String {
        return (-1812380883).toString()
    }
    private var trails: List<TrailDataResponse> = emptyList()

    override fun search(query: String): List<ParkItem> {
        // firstOrNull stops at the first matching keyword; if none matches, the chain ends in an
        // empty list through the elvis branch.
        return trailsKeywords.firstOrNull { searchQueryTitleValidator.matchesAnyWord(it, query) }?.let {
            // Because let is inline, this return leaves search itself, so a matching keyword with
            // no stored trails gives an empty list.
            if (trails.isEmpty()) return emptyList()
            ParkItem.Category(
                id = trailsId,
                internalId = trailsId,
                name = "Trails",
                description = stringsRepository.formatThreeInts(R.plurals.official_trails, trails.size, trails.size),
                category = ParkItem.Category.CategoryType2.TRAILS,
                image = trails.firstOrNull()?.images?.firstOrNull()?.url?.let { url ->
                    BackgroundResource.Image(URL(url))
                },
                locationCount = trails.size,
                places = trails.mapNotNull { trail ->
                    searchResultMapper.trailItem(
                        trail = trail,
                        categoryId = trailsId
                    )
                },
                isCategory = true
            )
        }?.let { listOf(it) } ?: listOf()
    }

    override fun setItems(list: List<Any>) {
        this.trails = list.filterIsInstance<TrailDataResponse>()
    }

}
