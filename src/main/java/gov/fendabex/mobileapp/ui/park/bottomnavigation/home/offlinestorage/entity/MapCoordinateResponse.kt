/*
 * Top-level Moshi response wrapping the per-park coordinate entries under "data".
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity

import com.squareup.moshi.Json
import java.io.Serializable

data class MapCoordinateResponse(
    @Json(name = "data")
    val data: List<MapCoordinateDataResponse>? = null
) : Serializable
