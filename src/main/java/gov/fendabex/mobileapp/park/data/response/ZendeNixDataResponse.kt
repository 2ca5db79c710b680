/*
 * Describes a labeled, typed entry and its linked parks from JSON; the detail objects and parkCode
 * carry no Json name, and getImages reads passport stamp images from those details.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

import java.io.Serializable

data class ZendeNixDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "label") val label: String? = null,
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "parks") val parks: List<PlaceRelatedParks>? = null,
    var visitorCenterDetails: VisitorCenterDataResponse? = null,
    var placesDetails: PlacesDataResponse? = null,
    var campgroundDetails: CampgroundsDataResponse? = null,
    var parkCode: String = ""
) : Serializable {
    /**
     * Returns the first non-null passport stamp list, checking campground, then place, then
     * visitor center details, so a campground with null images falls through to the place's list;
     * null if none has one.
     */
    fun getImages(): List<DataParkImageResponse>? =
        campgroundDetails?.passportStampImages
            ?: placesDetails?.passportStampImages
            ?: visitorCenterDetails?.passportStampImages
}
