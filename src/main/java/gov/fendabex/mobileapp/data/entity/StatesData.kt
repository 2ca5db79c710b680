package gov.fendabex.mobileapp.data.entity

import com.squareup.moshi.Json as g_2
import java.io.Serializable

/**
 * Both fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class StatesData(
    @field:g_2(name = "stateCode")
    val stateCode: String = "",

    @field:g_2(name = "stateName")
    val stateName: String = ""

):Serializable
