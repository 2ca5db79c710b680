/*
 * Moshi model of a trail event. Every field is nullable with a default, so missing JSON keys leave
 * nulls instead of failing.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import com.squareup.moshi.Json

data class TrailEventResponse(
    @field:Json(name = "core_details")
    val coreDetails: CoreDetails? = null,
    @field:Json(name = "type_of_incidents")
    val typeOfIncidents: List<TypeOfIncident>? = null,
    @field:Json(name = "id")
    val id: String? = null
) {
    /**
     * trailIds holds the JSON trail_ids list as strings.
     */
    data class CoreDetails(
        @field:Json(name = "name")
        val name: String? = null,
        @field:Json(name = "trail_ids")
        val trailIds: List<String>? = null,
        @field:Json(name = "description")
        val description: String? = null,
        @field:Json(name = "id")
        val id: String? = null
    )

    /**
     * incidentCategory is kept as raw text, not mapped to an enum.
     */
    data class TypeOfIncident(
        @field:Json(name = "incident_category")
        val incidentCategory: String? = null
    )
}
