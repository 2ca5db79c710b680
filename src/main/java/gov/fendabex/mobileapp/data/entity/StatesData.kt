/*
 * Serializable state code and name that Moshi maps; each field has a default value.
 */
package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class StatesData(
    @field:Json(name = "stateCode")
    val stateCode: String = "",

    @field:Json(name = "stateName")
    val stateName: String = ""

):Serializable
