/*
 * Tile model with a color; its type and subtype are enum ordinals.
 */
package gov.fendabex.mobileapp.park.data.model

data class ColoredTileItem(
    private val itemType: ParkTileSubTypes,
    override val name: String,
    val colorId: Int?,
    val iconId : Int? = null,
) : TileModel {
    override val type = ParkTileTypes.COLORED()
    override val subtype = itemType()
    /**
     * The subtype ordinal as text, e.g. ADDRESS_TILE gives "0".
     */
    override val id = subtype.toString()
}
