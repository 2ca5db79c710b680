package gov.fendabex.mobileapp.park.data.model

import app.typed.Typed

/**
 * The base interface for individual Tiles.
 *
 * @property name The name displayed from the Tile
 */
interface TileModel : Typed {
    val name: String

    /**
     * Both implementations set this to a ParkTileSubTypes ordinal.
     */
    val subtype: Int

    override val type: Int
}
