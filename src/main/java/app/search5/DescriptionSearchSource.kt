/*
 * Matches the query against the long text of park entities rather than their titles and returns
 * the hits as one DESCRIPTION category. update collects places, trails, campgrounds, visitor
 * centers, things to do, events, tours and unwrapped location categories; search picks the ones
 * whose text contains every query term, maps each to an item through the mapper, and wraps them.
 * Location categories become Category items of their own, while the wrapper keeps only Place2
 * items.
 */
package app.search5

import app.di.factory2.QueryNormalizer
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.extenstion.LocationCategoryUnwrapper
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import text.TextUtils2.nullIfBlank
import java.net.URL

internal class DescriptionSearchSource(
    private val searchResultMapper: ParkItemMapper,
) : SearchSource {

    private var descriptionItems: List<Any> = emptyList()

    override fun search(query: String): List<ParkItem> {
        val queryResults = mutableListOf<Any>()
        for (item in descriptionItems) {
            // Things to do fall back to the short description when the long one is blank; types
            // without a branch give null and never match.
            val text: String? = when (item) {
                is PlacesDataResponse -> item.bodyText
                is TrailDataResponse -> item.description
                is CampgroundsDataResponse -> item.description
                is VisitorCenterDataResponse -> item.description
                is ThingsToDoDataResponse -> item.longDescription.nullIfBlank() ?: item.shortDescription
                is EventsDataResponse -> item.description
                is ToursDataResponse -> item.description
                is LocationCategoryDataResponse -> item.description
                else -> null
            }
            if (text != null && QueryNormalizer.matchesAllTerms(text, query)) {
                queryResults.add(item)
            }
        }

        val mapped = queryResults.mapNotNull { raw ->
            when (raw) {
                is PlacesDataResponse -> searchResultMapper.placeItem(raw, categoryId = CATEGORY_ID)
                is TrailDataResponse -> searchResultMapper.trailItem(raw, categoryId = CATEGORY_ID)
                is CampgroundsDataResponse -> searchResultMapper.campgroundItem(raw, categoryId = CATEGORY_ID)
                is VisitorCenterDataResponse -> searchResultMapper.visitorCenterItem(raw, categoryId = CATEGORY_ID)
                is ThingsToDoDataResponse -> searchResultMapper.thingsToDoItem(raw, categoryId = CATEGORY_ID)
                is EventsDataResponse -> searchResultMapper.eventItem(raw, CATEGORY_ID)
                is ToursDataResponse -> searchResultMapper.tourItem(raw, CATEGORY_ID)
                is LocationCategoryDataResponse -> {
                    // Derived from the location category id, so the same category keeps the same
                    // item id.
                    val id = "${raw.id}LOCATION_CATEGORY".hashCode().toString()
                    ParkItem.Category(
                        id = id,
                        categoryId = raw.id,
                        title = raw.title.orEmpty(),
                        footerText = raw.description.orEmpty(),
                        imageResource = raw.images?.firstOrNull()?.let { BackgroundResource.Image(URL(it.url)) },
                        categoryType = ParkItem.Category.CategoryType2.LOCATION_CATEGORY,
                        itemCount = 0,
                        items = emptyList(),
                        isKeywordMatch = false,
                    )
                }
                else -> null
            }
        }
        // No matches means no category at all, rather than an empty one.
        if (mapped.isEmpty()) return emptyList()
        // itemCount counts every mapped result, while items is deduplicated by id and filtered to
        // Place2: three mapped results with two sharing an id give itemCount 3 and at most two
        // items.
        val distinctItems = mapped.distinctBy { it.id }
        return listOf(
            ParkItem.Category(
                id = CATEGORY_ID,
                categoryId = CATEGORY_ID,
                title = "",
                footerText = "",
                imageResource = null,
                categoryType = ParkItem.Category.CategoryType2.DESCRIPTION,
                itemCount = mapped.size,
                items = distinctItems.filterIsInstance<ParkItem.Place2>(),
                isKeywordMatch = true,
            )
        )
    }

    override fun update(data: List<*>) {
        // Location categories are unwrapped here, at update time.
        val locationCats = data.filterIsInstance<LocationCategoryDataResponse>().flatMap {
            LocationCategoryUnwrapper.run { it.unwrapAll() }
        }.distinct()
        // Location category responses are not kept here directly; they reach the list only through
        // the unwrapped results above.
        val directMatches = data.filterNotNull().filter {
            when (it) {
                is PlacesDataResponse,
                is TrailDataResponse,
                is CampgroundsDataResponse,
                is VisitorCenterDataResponse,
                is ThingsToDoDataResponse,
                is EventsDataResponse,
                is ToursDataResponse -> true
                else -> false
            }
        }
        // The new list replaces the old one, so search only sees data from the latest update.
        descriptionItems = directMatches + locationCats
    }

    companion object {
        /**
         * Used both as the id of the wrapper category and as the category id passed to the mapper
         * for each item.
         */
        private const val CATEGORY_ID = "description_category_id"
    }
}
