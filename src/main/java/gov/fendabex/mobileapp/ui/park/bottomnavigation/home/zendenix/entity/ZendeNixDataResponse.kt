/*
 * Holds one passport stamp entry as a Serializable data class, so it can travel in Bundles and
 * Intent extras, as the detail screen reads it from the "passportStampDetails" extra. Moshi maps
 * id, label, type and parks from JSON keys of those names. The detail fields and parkCode are vars
 * with defaults, so they can be set after construction.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceRelatedParks
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsDataResponse
import java.io.Serializable
import com.squareup.moshi.Json

data class ZendeNixDataResponse(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "label") val label: String? = null,
    @field:Json(name = "type") val type: String? = null,
    @field:Json(name = "parks") val parks: List<PlaceRelatedParks>? = null,
    var visitorCenterDetails: VisitorCenterDataResponse? = null,
    var placesDetails: PlacesDataResponse? = null,
    var campgroundDetails: CampgroundsDataResponse? = null,
    var parkCode: String = ""
) : Serializable
