package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

/**
 *
 * Data Class for Volunteer Opportunities API JSON response
 *
 **/
data class Attributes(
    @JsonName(name = "type")
    val type: String = "",
    @JsonName(name = "url")
    val url: String = ""
) : Serializable
