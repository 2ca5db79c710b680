/*
 * Holds an activity's id, name and mutable icon, read by Moshi from JSON keys of the same names.
 */
package gov.fendabex.mobileapp.ui.activities.entity

import java.io.Serializable
import com.squareup.moshi.Json

/**
 * A class which [ActivitiesDataResponse] provides info about Activities.
 */
data class ActivitiesDataResponse(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "icon")
    var icon: Int?
) : Serializable  {
    /**
     * Gives an empty id and null name and icon.
     */
    constructor() : this("", null, null)
}
