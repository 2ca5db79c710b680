package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Only attributes is nullable here; the two codes default to empty strings. This class must stay
 * Serializable because the opportunity response holds it.
 */
data class SiteR(
    @field:g_2(name = "attributes")
    val attributes: Attributes? = null,
    @field:g_2(name = "Alpha_Code__c")
    val alphaCodeC: String = "",
    @field:g_2(name = "State_Code__c")
    val stateCodeC: String = ""
): Serializable
