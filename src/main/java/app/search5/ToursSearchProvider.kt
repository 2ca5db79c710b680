/*
 * Finds tours whose title matches the query and shows each one as a tour category item. setItems
 * keeps only ToursDataResponse objects, and search filters them by title before building a
 * ParkItem.Category from each tour's stops, first image and a localized description.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import java.net.URL

class ToursSearchProvider(
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
) : SearchSource {

    /**
     * Replaced on every setItems call; empty until the first one.
     */
    private var tours: List<ToursDataResponse> = emptyList()

    override fun search(query: String): List<ParkItem> {
        return tours.filter {
            searchQueryTitleValidator.matchesAnyWord(it.title, query)
        }
            .mapNotNull {
                // A null stop list counts as zero stops, so tours with either a null or an empty
                // list are skipped.
                val stopsCount = it.stops?.size ?: 0
                // Tours without stops are left out of the results
                if (stopsCount == 0) {
                    return@mapNotNull null
                }

                ParkItem.Category(
                    id = it.id,
                    internalId = (it.id + "TOUR").hashCode().toString(),
                    name = it.title.orEmpty(),
                    description = stringsRepository.getString(R.string.tab_tours),
                    category = ParkItem.Category.CategoryType2.TOUR,
                    image = it.images?.firstOrNull()?.let { img ->
                        BackgroundResource.Image(URL(img.url))
                    },
                    locationCount = stopsCount,
                    places = emptyList<ParkItem.Place2>(),
                    isCategory = true,
                )

            }
    }

    override fun setItems(list: List<Any>) {
        this.tours = list.filterIsInstance<ToursDataResponse>()
    }

}
