/*
 * Tile model for road closures, holding drawable image and icon resources plus status text.
 */
package gov.fendabex.mobileapp.park.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource

data class RoadClosuresTileItem(
    val parkCode: String? = null,
    override val name: String,
    val image: BackgroundResource.Drawable,
    val icon: BackgroundResource.Drawable,
    val status: String
) : TileModel {
    override val type = ParkTileTypes.ROADS()
    /**
     * The subtype is fixed, so every such tile gets the id "32".
     */
    override val subtype = ParkTileSubTypes.ROADS_TILE()
    override val id = subtype.toString()
}
