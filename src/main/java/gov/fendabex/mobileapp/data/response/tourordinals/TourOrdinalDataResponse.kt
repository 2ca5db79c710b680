package gov.fendabex.mobileapp.data.response.tourordinals

import com.squareup.moshi.Json as g_2

/**
 * Both fields default to null, so callers must handle either being missing.
 */
data class TourOrdinalDataResponse(
    @g_2(name = "id" ) val id : String? = null,
    @g_2(name = "ordinal" ) val ordinal  : Int?    = null
)
