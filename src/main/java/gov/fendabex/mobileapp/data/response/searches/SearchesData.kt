package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Search Suggestions
 */
data class SearchesData (
    @g_2(name = "pseudonyms") val pseudonym: PseudonymsData.Pseudonym?,
    @g_2(name = "suggestions") val suggestions: List<SuggestionData.Suggestion>?
):Serializable
