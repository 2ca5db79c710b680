/*
 * Holds one asset of a location category as a mutable Moshi record. Id, label and type are bound
 * to JSON keys, and the nullable slots beside them can hold a nested category, visitor center,
 * place or campground, plus a view type.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.locationcategory.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsDataResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

/**
 * Only id has a non-null default, an empty string. Every other property starts as null.
 */
data class AssetsResponse constructor(
    @field:g_2(name = "id")
    var id: String = "",

    @field:g_2(name = "label")
    var label: String? = null,

    @field:g_2(name = "type")
    var type: String? = null,

    var locationCategory: LocationCategoryDataResponse? = null,
    var visitorCenterDetails: VisitorCenterDataResponse? = null,
    var placesDetails: PlacesDataResponse? = null,
    var campgroundDetails: CampgroundsDataResponse? = null,
    var viewType: Int? = null,
) : Serializable
