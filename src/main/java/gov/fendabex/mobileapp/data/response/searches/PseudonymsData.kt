package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json as g_2
import java.io.Serializable

data class PseudonymsData (
    @g_2(name = "pseudonyms") val pseudonym: Pseudonym
): Serializable {
    /**
     * Every list is non-nullable. The property ar is paired with the annotated name "Virtual
     * Experiences", not with "ar".
     */
    data class Pseudonym(
        @g_2(name = "Virtual Experiences") val ar: List<String>,
        @g_2(name = "Restrooms") val restrooms: List<String>,
        @g_2(name = "Calendar") val calendar: List<String>,
        @g_2(name = "Contacts") val contacts: List<String>,
        @g_2(name = "Volunteer") val volunteer: List<String>,
        @g_2(name = "Amenities") val amenities: List<String>,
        @g_2(name = "Saved") val saved: List<String>
    ): Serializable
}
