package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Both fields default to empty strings rather than null. This class must stay Serializable because
 * SiteR and the opportunity response hold it.
 */
data class Attributes(
    @field:g_2(name = "type")
    val type: String = "",
    @field:g_2(name = "url")
    val url: String = ""
): Serializable
