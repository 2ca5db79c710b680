/*
 * Describes one volunteer opportunity record as Moshi reads it from JSON by the @Json names. Its
 * attributes and site come in as nested Attributes and SiteR objects.
 */
package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of this class works only because the nested Attributes and SiteR types are
 * Serializable too. Every field except id is nullable. The start and end dates stay as raw
 * strings.
 */
data class VolunteerOpportunitiesDataResponse(
    @field:Json(name = "Id")
    val id: String = "",
    @field:Json(name = "attributes")
    val attributes: Attributes? = null,
    @field:Json(name = "Name")
    val name: String? = null,
    @field:Json(name = "Site__r")
    val siteR: SiteR? = null,
    @field:Json(name = "Community_Link__c")
    val communityLinkC: String? = null,
    @field:Json(name = "Activities__c")
    val activitiesC: String? = null,
    @field:Json(name = "Short_Description__c")
    val shortDescC: String? = null,
    @field:Json(name = "Suitability__c")
    val suitabilityC: String? = null,
    @field:Json(name = "City__c")
    val cityC: String? = null,
    @field:Json(name = "State_Province__c")
    val stateProvinceC: String? = null,
    @field:Json(name = "End_Date__c")
    val endDateC: String? = null,
    @field:Json(name = "Start_Date__c")
    val startDateC: String? = null,
    @field:Json(name = "Difficulty_Level__c")
    val difficultyLevlC: String? = null
)  : Serializable
