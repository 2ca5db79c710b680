package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse

import java.io.Serializable

data class ZendeNixDataResponse(
    @field:g_2(name = "id") val id: String = "",
    @field:g_2(name = "label") val label: String? = null,
    @field:g_2(name = "type") val type: String? = null,
    @field:g_2(name = "parks") val parks: List<PlaceRelatedParks>? = null,
    var visitorCenterDetails: VisitorCenterDataResponse? = null,
    var placesDetails: PlacesDataResponse? = null,
    var campgroundDetails: CampgroundsDataResponse? = null,
    var parkCode: String = ""
) : Serializable {
    /**
     * Returns the first non-null list, checking campground, then place, then visitor center. An
     * empty list still wins. Null only when all three lack images.
     */
    fun getImages(): List<DataParkImageResponse>? =
        campgroundDetails?.passportStampImages
            ?: placesDetails?.passportStampImages
            ?: visitorCenterDetails?.passportStampImages
}
