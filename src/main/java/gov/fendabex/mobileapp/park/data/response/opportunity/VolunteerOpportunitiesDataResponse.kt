package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Only id is non-null, defaulting to an empty string; every other field may be null and callers
 * must handle that. Attributes and SiteR must stay Serializable, or serializing this object throws
 * NotSerializableException whenever they are set.
 */
data class VolunteerOpportunitiesDataResponse(
    @field:g_2(name = "Id")
    val id: String = "",
    @field:g_2(name = "attributes")
    val attributes: Attributes? = null,
    @field:g_2(name = "Name")
    val name: String? = null,
    @field:g_2(name = "Site__r")
    val siteR: SiteR? = null,
    @field:g_2(name = "Community_Link__c")
    val communityLinkC: String? = null,
    @field:g_2(name = "Activities__c")
    val activitiesC: String? = null,
    @field:g_2(name = "Short_Description__c")
    val shortDescC: String? = null,
    @field:g_2(name = "Suitability__c")
    val suitabilityC: String? = null,
    @field:g_2(name = "City__c")
    val cityC: String? = null,
    @field:g_2(name = "State_Province__c")
    val stateProvinceC: String? = null,
    @field:g_2(name = "End_Date__c")
    val endDateC: String? = null,
    @field:g_2(name = "Start_Date__c")
    val startDateC: String? = null,
    @field:g_2(name = "Difficulty_Level__c")
    val difficultyLevlC: String? = null
)  : Serializable
