/*
 * Matches a search query against the names of six kinds of park response objects and turns each
 * match into a park item. setItems keeps only objects of those six types. search then keeps the
 * ones whose name or title passes the word matcher and maps each through ParkItemMapper, passing
 * one fixed category id. Until setItems has run, the stored list is empty and search returns
 * nothing.
 */
package app.search5

import app.di.factory2.WordsSearchMatcher
import app.mapper2.ParkItemMapper
import app.park.items.ParkItem
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse

class ParkEntitySearchProvider(
    private val searchResultMapper: ParkItemMapper,
    private val searchQueryTitleValidator: WordsSearchMatcher
) : SearchSource {

    /**
     * Holds only instances of the six accepted response types, in the order they were passed to
     * setItems.
     */
    private var items: List<Any> = emptyList()

    override fun search(query: String): List<ParkItem> {
            return items.filter {
                // Places, things-to-do and events are matched on their title field and the other
                // three on their name field; any other type gives a null name, which is handed to
                // the matcher as is.
                val name = when (it) {
                    is PlacesDataResponse -> it.title
                    is TrailDataResponse -> it.name
                    is CampgroundsDataResponse -> it.name
                    is VisitorCenterDataResponse -> it.name
                    is ThingsToDoDataResponse -> it.title
                    is gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse -> it.title
                    else -> null
                }
                // The matcher alone decides whether an item is kept, and filter keeps the
                // surviving items in their stored order.
                searchQueryTitleValidator.matchesAnyWord(name, query)
            }
            .mapNotNull {
                // Every branch passes the same "title_category_id" category id. A null from any
                // mapper call is dropped by mapNotNull, so the result can be shorter than the
                // filtered list.
                when (it) {
                    is PlacesDataResponse -> searchResultMapper.placeItem(
                        place = it,
                        categoryId = "title_category_id"
                    )
                    is TrailDataResponse -> searchResultMapper.trailItem(
                        trail = it,
                        categoryId = "title_category_id"
                    )
                    is CampgroundsDataResponse -> searchResultMapper.campgroundItem(
                        campground = it,
                        categoryId = "title_category_id"
                    )
                    is VisitorCenterDataResponse -> searchResultMapper.visitorCenterItem(
                        visitorCenter = it,
                        categoryId = "title_category_id"
                    )
                    is ThingsToDoDataResponse -> searchResultMapper.thingsToDoItem(
                        thingsToDo = it,
                        categoryId = "title_category_id"
                    )
                    is gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse -> searchResultMapper.eventItem(
                        event = it,
                        categoryId = "title_category_id",
                    )
                    else -> null
                }
            }
    }

    /**
     * Replaces the earlier items rather than adding to them; objects of any other type are dropped
     * here, so search only meets types it can name and map.
     */
    override fun setItems(list: List<Any>) {
        this.items = list.filter {
            it is PlacesDataResponse || it is TrailDataResponse || it is CampgroundsDataResponse ||
            it is VisitorCenterDataResponse || it is ThingsToDoDataResponse ||
            it is gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
        }
    }
}
