/*
 * Holds one organization's id, name and url from JSON; id defaults to empty, url and name to null.
 */
package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import java.io.Serializable

data class PlaceRelatedOrganizations(
    @field:Json(name = "id") val id: String = "",
    @field:Json(name = "url") val url: String? = null,
    @field:Json(name = "name") val name: String? = null
) : Serializable
