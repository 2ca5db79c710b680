package gov.fendabex.mobileapp.park.data.model

import gov.fendabex.mobileapp.common.domain.BackgroundResource

/**
 * The Tile model that is always a standard Tile
 *
 * @property itemType The sub-type of the item
 * @property name The name displayed in the Tile
 * @property image The image displayed in the Tile
 * @property isFullHeight Whether this Tile item should span both columns vertically
 * @property isFullWidth Whether this Tile item should span both rows horizontally
 * @property overlayEnabled Whether this Tile image should have an overlay applied
 */
data class StandardTileItem(
    val itemType: ParkTileSubTypes,
    val parkCode: String? = null,
    override val name: String,
    val image: BackgroundResource? = null,
    val isFullHeight: Boolean = false,
    val isFullWidth: Boolean = false,
    val overlayEnabled: Boolean = true
) : TileModel {

    /**
     * Ordinal values, so reordering ParkTileTypes or ParkTileSubTypes changes type, subtype and
     * id.
     */
    override val type = ParkTileTypes.STANDARD.ordinal

    override val subtype = itemType.ordinal

    /**
     * The id is only the sub-type ordinal as text, so two standard Tiles of the same sub-type
     * share an id.
     */
    override val id = subtype.toString()
}
