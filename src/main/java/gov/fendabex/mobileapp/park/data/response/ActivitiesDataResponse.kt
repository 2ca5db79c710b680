package gov.fendabex.mobileapp.park.data.response

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Used to parse and store data related to particular activities
 *
 * @property id The unique ID of this activity
 * @property name The activity's name
 * @property icon The resource ID of some associated image
 */
data class ActivitiesDataResponse(
    @field:Json(name = "id")
    val id: String = "",
    @field:Json(name = "name")
    val name: String? = null,
    @field:Json(name = "icon")
    var icon: Int? = null
) : Serializable
