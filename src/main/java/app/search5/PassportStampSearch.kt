/*
 * Offers one category of places, campgrounds and visitor centers that have passport stamp images.
 * setItems filters a mixed list down to those objects. When the query matches the fixed keyword,
 * search maps each one through the matching ParkItemMapper function and wraps the non-null results
 * in a ParkItem.Category with a drawable background.
 */
package app.search5

import gov.fendabex.mobileapp.R
import app.mapper2.ParkItemMapper
import app.di.factory2.WordsSearchMatcher
import app.park.items.ParkItem
import app.providers2.StringResources
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

internal class PassportStampSearch(
    private val searchResultMapper: ParkItemMapper,
    private val stringsRepository: StringResources,
    private val searchQueryTitleValidator: WordsSearchMatcher
): SearchSource {

    private val keywords = setOf("passport stamps locations")

    private var stampItems = emptyList<Any>()

    private val key by lazy {
        "PASSPORT_STAMP".hashCode().toString()
    }

    override fun search(query: String): List<ParkItem> {
        if(keywords.any { keyword -> searchQueryTitleValidator.matchesAnyWord(keyword, query) }) {
            // Reading the field once keeps the rest of the search on one list even if setItems
            // swaps it in the meantime.
            val stampItemsSnapshot = stampItems
            if(stampItemsSnapshot.isEmpty()) return emptyList()
            // Types other than the three handled here, and items for which the mapper returns
            // null, are dropped.
            val results = stampItemsSnapshot.mapNotNull { item ->
                when (item) {
                    is PlacesDataResponse -> searchResultMapper.placePassportItem(item, key)
                    is CampgroundsDataResponse -> searchResultMapper.campgroundPassportItem(item, key)
                    is VisitorCenterDataResponse -> searchResultMapper.visitorCenterPassportItem(item, key)
                    else -> null
                }
            }

            // An empty result list yields no category rather than one with a zero count.
            if(results.isEmpty()) return emptyList()

            return listOf(
                ParkItem.Category(
                    uid = key,
                    id = key,
                    title = stringsRepository.getString(R.string.passport_stamp_locations_upper),
                    subTitle = stringsRepository.formatThreeInts(R.plurals.results, results.size, results.size),
                    background = BackgroundResource.Drawable(R.drawable.icon_passport_stamp_102_149),
                    categoryType = ParkItem.Category.CategoryType.PASSPORT_STAMP,
                    results = results,
                    amounts = results.size,
                    isCompassLabeled = true,
                )
            )
        }
        else {
            return emptyList()
        }
    }

    override fun setItems(items: List<Any>) {
        // The when yields true, false or null, and comparing with true keeps only the three types
        // whose passportStampImages list is non-empty. Things-to-do items, null or empty image
        // lists and any other type are dropped.
        stampItems = items.filter { item ->
            when(item) {
                is PlacesDataResponse -> item.passportStampImages?.isNotEmpty() == true
                is CampgroundsDataResponse -> item.passportStampImages?.isNotEmpty() == true
                is VisitorCenterDataResponse -> item.passportStampImages?.isNotEmpty() == true
                is ThingsToDoDataResponse -> false
                else -> null
            } == true}
    }
}
