/*
 * Tile model for geyser predictions, holding a loading flag, status text, an icon and the
 * prediction response, which may be null.
 */
package gov.fendabex.mobileapp.park.data.model

import androidx.annotation.DrawableRes
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse

data class GeyserPredictionTileItem(
    val parkCode: String? = null,
    override val name: String,
    val imageUrl: String?,
    @DrawableRes
    val geyserPredictionIcon: Int,
    val geyserPredictionStatus: String,
    val isLoading: Boolean,
    val response: GeyserPredictionResponse?,
) : TileModel {
    override val type = ParkTileTypes.GEYSER()
    /**
     * The subtype is fixed, so every such tile gets the id "15".
     */
    override val subtype = ParkTileSubTypes.GEYSER_PREDICTION_TILE()
    override val id = subtype.toString()
}
