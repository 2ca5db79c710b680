/*
 * Tile model drawn from drawable resources, either of which may be null; its type, subtype and id
 * come from enum ordinals.
 */
package gov.fendabex.mobileapp.park.data.model

import androidx.annotation.DrawableRes

data class DrawableTileItem(
    private val itemType: ParkTileSubTypes,
    override val name: String,
    @DrawableRes
    val backgroundId: Int? = null,
    @DrawableRes
    val iconId : Int? = null,
) : TileModel {
    /**
     * DRAWABLE() is ordinal 3.
     */
    override val type = ParkTileTypes.DRAWABLE()
    override val subtype = itemType()
    override val id = subtype.toString()
}
