/*
 * Holds the type and url pair that Moshi reads from a nested attributes object.
 */
package gov.fendabex.mobileapp.park.data.response.opportunity

import com.squareup.moshi.Json
import java.io.Serializable

data class Attributes(
    @field:Json(name = "type")
    val type: String = "",
    @field:Json(name = "url")
    val url: String = ""
): Serializable
