/*
 * Pairs two amenity lists that Moshi reads from the JSON keys parksPlaces and parksVisitorCenters.
 * Either may be null, and both are var.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import java.io.Serializable

data class AmenitiesPlacesVisitorCentresResponse(
    @field:Json(name = "parksPlaces")
    var parksPlaces: List<AmenitiesDataResponse>? = null,

    @field:Json(name = "parksVisitorCenters")
    var parksVisitorCenters: List<AmenitiesDataResponse>? = null
) : Serializable
