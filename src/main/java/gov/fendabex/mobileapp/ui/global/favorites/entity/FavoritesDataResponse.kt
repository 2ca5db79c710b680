/*
 * A serializable record for one favorited park, holding its numeric id, favorite id, park code and
 * full name. It also carries optional campground, things-to-do, visitor-center, place and tour
 * data, and any of these may be null.
 */
package gov.fendabex.mobileapp.ui.global.favorites.entity

import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse

import java.io.Serializable

data class FavoritesDataResponse(
    val id: Int,
    var favoriteId: String,
    var parkCode: String,
    var fullName: String,
    var campgrounds: CampgroundsDataResponse?,
    var thingsToDo: ThingsToDoDataResponse?,
    var visitorCenters: VisitorCenterDataResponse?,
    var places: PlacesDataResponse?,
    var tours: ToursDataResponse?
) : Serializable {
    /**
     * Lets an instance be built with no arguments: id is fixed at zero, the strings start empty
     * and every section starts null, and all fields except id can be set afterwards.
     */
    constructor() : this(
        0,
        "",
        "",
        "",
        null,
        null,
        null,
        null,
        null
    )
}
