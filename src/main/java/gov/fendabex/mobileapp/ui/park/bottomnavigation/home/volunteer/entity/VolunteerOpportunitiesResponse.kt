package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity

import com.squareup.moshi.Json as g_2

import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse

import java.io.Serializable

/**
 * The activity builds one with no arguments and reads it back from a Serializable intent extra.
 */
data class VolunteerOpportunitiesResponse(
    @field:g_2(name = "records")
    var volunteerOpportunities: List<VolunteerOpportunitiesDataResponse>? = null,

    @field:g_2(name = "done")
    val done: Boolean? = null,

    @field:g_2(name = "totalSize")
    var totalSize: Int? = null
): Serializable
