/*
 * Holds the pseudonyms object of a search response, read by Moshi, with one list of strings for
 * each category key.
 */
package gov.fendabex.mobileapp.data.response.searches

import com.squareup.moshi.Json
import java.io.Serializable

data class PseudonymsData (
    @Json(name = "pseudonyms") val pseudonym: Pseudonym
): Serializable {
    data class Pseudonym(
        @Json(name = "Virtual Experiences") val ar: List<String>,
        @Json(name = "Restrooms") val restrooms: List<String>,
        @Json(name = "Calendar") val calendar: List<String>,
        @Json(name = "Contacts") val contacts: List<String>,
        @Json(name = "Volunteer") val volunteer: List<String>,
        @Json(name = "Amenities") val amenities: List<String>,
        @Json(name = "Saved") val saved: List<String>
    ): Serializable
}
