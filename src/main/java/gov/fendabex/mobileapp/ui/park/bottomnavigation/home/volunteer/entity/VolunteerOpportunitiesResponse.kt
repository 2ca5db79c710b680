/*
 * Moshi-mapped volunteer opportunity records under "records", with "done" and "totalSize"; fields
 * default to null, and Serializable lets it travel as an intent extra.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity

import com.squareup.moshi.Json

import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse

import java.io.Serializable

data class VolunteerOpportunitiesResponse(
    @field:Json(name = "records")
    var volunteerOpportunities: List<VolunteerOpportunitiesDataResponse>? = null,

    @field:Json(name = "done")
    val done: Boolean? = null,

    @field:Json(name = "totalSize")
    var totalSize: Int? = null
): Serializable
