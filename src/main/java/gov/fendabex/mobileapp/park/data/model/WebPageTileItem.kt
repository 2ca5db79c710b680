package gov.fendabex.mobileapp.park.data.model

/**
 * The Tile model that is always a Colored header or an external webpage
 *
 * @property name The name displayed in the Tile
 * @property url The URL for the webpage to launch
 */
data class WebPageTileItem(
    private val itemType: ParkTileSubTypes,
    override val name: String,
    val colorId: Int?,
    val iconId: Int? = null,
    val url: String
) : TileModel {

    /**
     * Always COLORED, whatever itemType is.
     */
    override val type = ParkTileTypes.COLORED.ordinal

    override val subtype = itemType.ordinal

    /**
     * This matches a StandardTileItem id of the same sub-type.
     */
    override val id = subtype.toString()
}
