/*
 * Maps a tour id to its ordinal. Both are nullable and default to null.
 */
package gov.fendabex.mobileapp.data.response.tourordinals

import com.squareup.moshi.Json

data class TourOrdinalDataResponse(
    @Json(name = "id" ) val id : String? = null,
    @Json(name = "ordinal" ) val ordinal  : Int?    = null
)
