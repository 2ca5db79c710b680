/*
 * Moshi-mapped Serializable record of a park code and its search terms, each nullable.
 */
package gov.fendabex.mobileapp.park.data.response.suggestions

import com.squareup.moshi.Json
import java.io.Serializable

data class SearchSuggestion(
  @field:Json(name = "parkCode") val parkCode: String? = null,
  @field:Json(name = "terms") val terms: List<String>? = null
) : Serializable
