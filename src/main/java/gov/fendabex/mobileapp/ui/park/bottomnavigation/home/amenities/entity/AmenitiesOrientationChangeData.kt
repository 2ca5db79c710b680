/*
 * Wraps a nullable map from string keys to lists of amenity responses in a Serializable,
 * Moshi-annotated holder.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse

import java.io.Serializable

data class AmenitiesOrientationChangeData(
    @field:Json(name = "amenities") var amenities: HashMap<String, List<AmenitiesDataResponse>>? = null
) : Serializable
