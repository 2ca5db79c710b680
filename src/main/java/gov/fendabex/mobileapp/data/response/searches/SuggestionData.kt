/*
 * Maps a JSON suggestions array of park codes and their search terms. It stays Serializable for
 * Java serialization.
 */
package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json
import java.io.Serializable

data class SuggestionData (
        @Json(name = "suggestions") val suggestions: List<Suggestion>
): Serializable {
        /**
         * Each entry pairs one parkCode with its terms.
         */
        data class Suggestion(
                @Json(name = "parkCode") val parkCode: String,
                @Json(name = "terms") val terms: List<String>
        ): Serializable
}
