/*
 * Wraps the JSON data array of tour ordinals. The list itself may be null.
 */
package gov.fendabex.mobileapp.data.response.tourordinals

import com.squareup.moshi.Json

data class TourOrdinalsResponse(
    @Json(name = "data") val tours: List<TourOrdinalDataResponse>? = null
)
