package gov.fendabex.mobileapp.data.response.tourordinals

import com.squareup.moshi.Json as g_2

/**
 * tours defaults to null rather than an empty list, so check before iterating.
 */
data class TourOrdinalsResponse(
    @g_2(name = "data") val tours: List<TourOrdinalDataResponse>? = null
)
