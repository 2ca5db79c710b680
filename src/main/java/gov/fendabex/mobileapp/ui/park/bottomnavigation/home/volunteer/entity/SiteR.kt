/*
 * Serializable site record mapped by Moshi names; both code fields default to empty strings and
 * attributes defaults to null.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

data class SiteR(
    @JsonName(name = "attributes")
    val attributes: Attributes? = null,
    @JsonName(name = "Alpha_Code__c")
    val alphaCodeC: String = "",
    @JsonName(name = "State_Code__c")
    val stateCodeC: String = ""
) : Serializable
