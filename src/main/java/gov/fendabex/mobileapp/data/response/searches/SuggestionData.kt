package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class SuggestionData (
        @g_2(name = "suggestions") val suggestions: List<Suggestion>
): Serializable {
        /**
         * SearchesData reuses this nested type in its nullable suggestions list.
         */
        data class Suggestion(
                @g_2(name = "parkCode") val parkCode: String,
                @g_2(name = "terms") val terms: List<String>
        ): Serializable
}
