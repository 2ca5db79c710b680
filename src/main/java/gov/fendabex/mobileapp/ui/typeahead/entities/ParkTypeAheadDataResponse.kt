/*
 * Moshi model for one park name in a type-ahead result.
 */
package gov.fendabex.mobileapp.ui.typeahead.entities

import com.squareup.moshi.Json
import java.io.Serializable

data class ParkTypeAheadDataResponse(
    @field:Json(name = "name")
    val name: String = ""
) : Serializable
