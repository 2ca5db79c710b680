package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

/**
 *
 * Data Class for Volunteer Opportunities API JSON response
 *
 **/
data class VolunteerOpportunitiesDataResponse(
    @JsonName(name = "Id")
    val id: String = "",
    @JsonName(name = "attributes")
    val attributes: Attributes? = null,
    @JsonName(name = "Name")
    val name: String? = null,
    @JsonName(name = "Site__r")
    val siteR: SiteR? = null,
    @JsonName(name = "Community_Link__c")
    val communityLinkC: String? = null,
    @JsonName(name = "Activities__c")
    val activitiesC: String? = null,
    @JsonName(name = "Short_Description__c")
    val shortDescC: String? = null,
    @JsonName(name = "Suitability__c")
    val suitabilityC: String? = null,
    @JsonName(name = "City__c")
    val cityC: String? = null,
    @JsonName(name = "State_Province__c")
    val stateProvinceC: String? = null,
    @JsonName(name = "End_Date__c")
    val endDateC: String? = null,
    @JsonName(name = "Start_Date__c")
    val startDateC: String? = null,
    @JsonName(name = "Difficulty_Level__c")
    val difficultyLevlC: String? = null
) : Serializable
