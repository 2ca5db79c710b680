/*
 * Builds search result categories from amenity maps keyed by amenity name. update stores the maps
 * that have only String keys, and search walks each map, keeps the entries the query selects, and
 * turns each non-empty entry into one AMENITIES category whose items come from the mapper.
 * Categories from all maps are merged and sorted by title, so search returns nothing until update
 * has supplied data.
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
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse

internal class AmenitiesSearchSource(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    pseudonymRepository: ListMapper,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {

    // Keywords that match the whole amenities category, and keyword groups per amenity name.
    private val keywords: Set<String> =
        setOf("amenities") + (pseudonymRepository.map(AmenityType.AMENITIES) ?: emptyList())
    private val keywordGroups: Map<String, List<String>> = mapOf(
        "Restrooms" to (pseudonymRepository.map(AmenityType.RESTROOM) ?: emptyList()),
    )

    /**
     * Replaced wholesale by update; each map is handled separately by search, so the same name in
     * two maps yields two categories.
     */
    private var amenities: List<Map<String, List<AmenitiesDataResponse>>> = emptyList()

    override fun search(query: String): List<ParkItem.Category> {
        if (amenities.isEmpty()) return emptyList()

        return buildList {
            amenities.forEach { amenityMap ->
                // An entry matches by its own name, by a category keyword, or when the name of the
                // first matching keyword group contains it.
                val normalizedMap = amenityMap.filterTo(mutableMapOf()) { entry ->
                    searchQueryTitleValidator.matchesAnyWord(entry.key, query) ||
                    keywords.any { searchQueryTitleValidator.matchesAnyWord(it, query) } ||
                    (keywordGroups.entries.firstOrNull { group ->
                        group.value.any { searchQueryTitleValidator.matchesAnyWord(it, query) }
                    }?.key ?: "").contains(entry.key)
                }

                // For example, with a restroom pseudonym in the query, the entry "Restrooms" is
                // kept through its group even though the query does not name it; an entry with an
                // empty list is kept by the filter but dropped here.
                val queryResults = normalizedMap.mapNotNull { (key, list) ->
                    if (list.isEmpty()) return@mapNotNull null
                    // Derived from the name alone, so the same amenity gets the same id across
                    // searches.
                    val categoryId = (key + "AMENITIES").hashCode().toString()
                    val zennoTor = buildList {
                        list.forEach { item ->
                            addAll(searchResultMapper.amenityItems(item, key, categoryId))
                        }
                    }

                    ParkItem.Category(
                        id = categoryId,
                        categoryId = key,
                        title = key,
                        footerText = stringsRepository.formatThreeInts(R.plurals.category_footer_localized_format_2, list.size, list.size),
                        imageResource = searchResultMapper.lookupIconId(key).let { id ->
                            BackgroundResource.Drawable(
                                if (id != 0) id else R.drawable.img_thumb_restrooms
                            )
                        },
                        categoryType = ParkItem.Category.CategoryType2.AMENITIES,
                        itemCount = list.size,
                        items = zennoTor,
                        isKeywordMatch = keywords.none { searchQueryTitleValidator.matchesAnyWord(it, query) }
                    )

                }
                addAll(queryResults)
            }
        }.sortedWith(TitleComparator())
    }

    override fun update(data: List<*>) {
        amenities = data.filterIsInstance<Map<*, *>>().filter { map: Map<*, *> ->
            map.keys.all { it is String }
        } as List<Map<String, List<AmenitiesDataResponse>>>
    }

    /**
     * compareValues puts a null title before any non-null title.
     */
    private class TitleComparator : Comparator<ParkItem.Category> {
        override fun compare(o1: ParkItem.Category?, o2: ParkItem.Category?): Int {
            return compareValues(o1?.title, o2?.title)
        }
    }
}
