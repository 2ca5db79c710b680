package gov.fendabex.mobileapp.ui.activities.entity

import java.io.Serializable
import com.squareup.moshi.Json as g_2

/**
 * A class which [ActivitiesDataResponse] provides info about Activities.
 */
data class ActivitiesDataResponse(
    @field:g_2(name = "id")
    val id: String,
    @field:g_2(name = "name")
    val name: String?,
    @field:g_2(name = "icon")
    var icon: Int?
) : Serializable  {
    /**
     * No-argument form; id cannot be null, so it starts empty, the rest null.
     */
    constructor() : this("", null, null)
}
