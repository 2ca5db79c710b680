package app.di.module

import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse

class VolunteerOpportunityFilter {
    /**
     * Filters a list of volunteer opportunities to only include those matching the given park code.
     */
    fun filterByParkCode(
        parkCode: String,
        opportunities: List<VolunteerOpportunitiesDataResponse>
    ): List<VolunteerOpportunitiesDataResponse> {
        // Opportunities with a null site or code never match. Case is ignored, so "abcd" matches
        // "ABCD".
        return opportunities.filter { opportunity ->
            opportunity.siteR?.alphaCodeC.equals(parkCode, ignoreCase = true)
        }
    }
}
