/*
 * Offers augmented-reality sites as search results, one category per park that has sites, but only
 * when the query matches one of the AR keywords. update keeps the ArParkData elements of the data,
 * and search maps each park's sites into items that all share one category id.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.mapping.ListMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import category.AmenityType
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData

internal class ArSearchSource(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    pseudonymRepository: ListMapper,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    private val keywords: Set<String> =
        setOf("Virtual experiences") + (pseudonymRepository.map(AmenityType.AR) ?: emptyList())

    // Category id shared by all AR categories, built lazily once per source.
    private val arIdLazy = lazy { 2097.toString() }
    private val arId: String get() = arIdLazy.value

    private var parks: List<ArParkData> = emptyList()

    override fun search(query: String): List<ParkItem.Category> {
        // The keyword gate comes first: a query such as "trail" returns nothing here however many
        // parks are stored.
        if (keywords.none { searchQueryTitleValidator.matchesAnyWord(it, query) }) return emptyList()
        if (parks.isEmpty()) return emptyList()

        return buildList {
            parks.forEach { park ->
                val sites = park.sites.mapNotNull { site ->
                    searchResultMapper.arSiteItem(site = site, categoryId = arId)
                }

                // Sites the mapper returns null for are dropped; a park left with no sites adds no
                // category, and two parks with sites add two categories with the same id.
                val grp = if (sites.isEmpty()) emptyList() else listOf(
                    ParkItem.Category(
                        id = arId,
                        categoryId = "AR",
                        title = stringsRepository.getString(R.string.search_1),
                        footerText = stringsRepository.formatThreeInts(R.plurals.category_footer_localized_format_3, sites.size, sites.size),
                        imageResource = BackgroundResource.Drawable(R.drawable.default_img_thumb_1),
                        categoryType = ParkItem.Category.CategoryType2.AR,
                        itemCount = sites.size,
                        items = sites,
                        isKeywordMatch = true
                    )
                )
                addAll(grp)
            }
        }
    }

    override fun update(data: List<*>) {
        // Other element types in the shared data list are ignored, and the previous parks are
        // discarded.
        parks = data.filterIsInstance<ArParkData>()
    }
}
