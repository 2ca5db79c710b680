package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json as g_2

/**
 * Every property defaults to null, so an instance can be built with no arguments and callers must
 * handle each missing value.
 */
data class TrailEventResponse(
    @field:g_2(name = "core_details")
    val coreDetails: CoreDetails? = null,
    @field:g_2(name = "type_of_incidents")
    val typeOfIncidents: List<TypeOfIncident>? = null,
    @field:g_2(name = "id")
    val id: String? = null
) {
    data class CoreDetails(
        @field:g_2(name = "name")
        val name: String? = null,
        @field:g_2(name = "trail_ids")
        val trailIds: List<String>? = null,
        @field:g_2(name = "description")
        val description: String? = null,
        @field:g_2(name = "id")
        val id: String? = null
    )

    data class TypeOfIncident(
        @field:g_2(name = "incident_category")
        val incidentCategory: String? = null
    )
}
