/*
 * Holds one asset read by Moshi from its id, label and type keys, plus optional detail objects for
 * a location category, visitor center, place or campground, and an extension that drops all detail
 * payloads except a reduced location category.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse.Companion.minimalCopy
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import java.io.Serializable

data class AssetsResponse(
    @field:Json(name = "id")
    var id: String = "",
    @field:Json(name = "label")
    var label: String? = null,
    @field:Json(name = "type")
    var type: String? = null,
    var locationCategory: LocationCategoryDataResponse? = null,
    var visitorCenterDetails: VisitorCenterDataResponse? = null,
    var placesDetails: PlacesDataResponse? = null,
    var campgroundDetails: CampgroundsDataResponse? = null,
    var viewType: Int? = null
) : Serializable {
    companion object {
        /**
         * Keeps id, label, type and viewType, replaces the location category with its own
         * minimalCopy, and sets the other three detail fields to null; the data class copy is
         * shallow.
         */
        fun AssetsResponse.minimalCopy() = this.copy(
            locationCategory = this.locationCategory?.minimalCopy(),
            visitorCenterDetails = null,
            placesDetails = null,
            campgroundDetails = null
        )
    }
}
