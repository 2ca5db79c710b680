package gov.fendabex.mobileapp.park.data.response.suggestions

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Both fields default to null, so callers must handle a missing park code or missing terms.
 */
data class SearchSuggestion(
  @field:g_2(name = "parkCode") val parkCode: String? = null,
  @field:g_2(name = "terms") val terms: List<String>? = null
) : Serializable
