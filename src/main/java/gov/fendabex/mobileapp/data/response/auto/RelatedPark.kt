/*
 * Wraps a nullable park code, read from the JSON key parkCode.
 */
package gov.fendabex.mobileapp.data.response.auto

import com.google.gson.annotations.SerializedName

data class RelatedPark(
    @SerializedName("parkCode")
    val parkCode: String?
)
