package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Search Suggestions
 */
data class SearchesData (
    @Json(name = "pseudonyms") val pseudonym: PseudonymsData.Pseudonym?,
    @Json(name = "suggestions") val suggestions: List<SuggestionData.Suggestion>?
):Serializable
