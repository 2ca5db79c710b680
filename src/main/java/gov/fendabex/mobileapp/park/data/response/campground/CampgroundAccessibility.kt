/*
 * Holds a campground's accessibility details as read from JSON, with each property bound to its
 * JSON key through the Moshi Json annotation imported as JsonName. Implementing Serializable lets
 * an instance go through Java serialization.
 */
package gov.fendabex.mobileapp.park.data.response.campground

import com.squareup.moshi.Json as JsonName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an absent key leaves null. Lengths and
 * permissions arrive as text rather than numbers or booleans. The wheelchair key is the only one
 * whose spelling differs from its property name.
 */
data class CampgroundAccessibility(
    @field:JsonName(name = "wheelchairAccess")
    val wheelChairAccess: String? = null,
    @field:JsonName(name = "internetInfo")
    val internetInfo: String? = null,
    @field:JsonName(name = "rvAllowed")
    val rvAllowed: String? = null,
    @field:JsonName(name = "cellPhoneInfo")
    val cellPhoneInfo: String? = null,
    @field:JsonName(name = "fireStovePolicy")
    val fireStovePolicy: String? = null,
    @field:JsonName(name = "rvMaxLength")
    val rvMaxLength: String? = null,
    @field:JsonName(name = "additionalInfo")
    val additionalInfo: String? = null,
    @field:JsonName(name = "trailerMaxLength")
    val trailerMaxLength: String? = null,
    @field:JsonName(name = "adaInfo")
    val adaInfo: String? = null,
    @field:JsonName(name = "rvInfo")
    val rvInfo: String? = null,
    @field:JsonName(name = "accessRoads")
    val accessRoads: List<String>? = null,
    @field:JsonName(name = "trailerAllowed")
    val trailerAllowed: String? = null,
    @field:JsonName(name = "classifications")
    val classifications: List<String>? = null
): Serializable
