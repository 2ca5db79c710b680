/*
 * Offers the stored tours as one self-guided tour category. The category appears only when the
 * query matches the fixed "self-guided tours" title and at least one tour is loaded. setItems
 * replaces the tour list with the ToursDataResponse entries of its input, and search reads that
 * list, so results reflect the latest setItems call.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse

class TourSearchProvider(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher,
) : SearchSource {
    private val selfGuidedTourTitles = setOf("self-guided tours")
    private var tours: List<ToursDataResponse> = emptyList()

    /**
     * The id string is computed once on first access. It is then reused as the category's id and
     * parentId and as the parent passed to each mapped tour item.
     */
    private val selfGuidedTourIdLazy =
        lazy {
            2107893468.toString()
        }
    private val selfGuidedTourId: String
        get() = selfGuidedTourIdLazy.value

    override fun search(query: String): List<ParkItem> {
        // The first title that matches decides the result, and with one title in the set the loop
        // runs at most once.
        for (title in selfGuidedTourTitles) {
            if (searchQueryTitleValidator.matchesAnyWord(title, query)) {
                // A matching query with no tours gives an empty list rather than an empty
                // category.
                if (tours.isEmpty()) {
                    return emptyList()
                }
                // size and the subtitle use tours.size, counted before the mapper drops any null
                // results. keepExpanded is always true.
                return listOf(
                    ParkItem.Category(
                        id = selfGuidedTourId,
                        parentId = selfGuidedTourId,
                        title =
                        stringsRepository.getString(
                            R.string.tour_search_provider_get_string,
                        ),
                        // Plural item count
                        subtitle =
                        stringsRepository.formatThreeInts(
                            R.plurals.tour_search_footer,
                            tours.size,
                            tours.size,
                        ),
                        categoryType = ParkItem.Category.CategoryType2.SELF_GUIDED_TOUR,
                        icon = BackgroundResource.Drawable(R.drawable.tour_search_provider_icon),
                        searchItems = tours.mapNotNull { searchResultMapper.tourItem(it, selfGuidedTourId) },
                        size = tours.size,
                        keepExpanded = true,
                    ),
                )
            }
        }
        return emptyList()
    }

    override fun setItems(list: List<Any>) {
        // Entries of any other type are discarded, and an input with no tours clears the list.
        tours = list.filterIsInstance<ToursDataResponse>()
    }
}
