/*
 * Maps a nested site object in the JSON to its alpha code and state code, with an optional
 * Attributes.
 */
package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json
import java.io.Serializable

data class SiteR(
    @field:Json(name = "attributes")
    val attributes: Attributes? = null,
    @field:Json(name = "Alpha_Code__c")
    val alphaCodeC: String = "",
    @field:Json(name = "State_Code__c")
    val stateCodeC: String = ""
): Serializable
