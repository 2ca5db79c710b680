package gov.fendabex.mobileapp.data.repository.search.global.model

import com.squareup.moshi.Json as g_2
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import java.io.Serializable

/**
 * Serializable so a recent result can be passed or stored whole; parkCode may be null.
 */
data class ParkRecentEntity(
    @field:g_2(name = "id")
    override val id: String,
    @field:g_2(name = "title")
    override val title: String,
    @field:g_2(name = "type")
    override val type: ParkRecentResult.Type,
    @field:g_2(name = "parkCode")
    override val parkCode: String?
) : ParkRecentResult, Serializable
