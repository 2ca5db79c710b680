/*
 * Moshi model of one recent park search result: each field is read from the same-named JSON key
 * and fills the matching ParkRecentResult property.
 */
package gov.fendabex.mobileapp.data.repository.search.global.model

import com.squareup.moshi.Json
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import java.io.Serializable

data class ParkRecentEntity(
    @field:Json(name = "id")
    override val id: String,
    @field:Json(name = "title")
    override val title: String,
    @field:Json(name = "type")
    override val type: ParkRecentResult.Type,
    @field:Json(name = "parkCode")
    override val parkCode: String?
) : ParkRecentResult, Serializable
