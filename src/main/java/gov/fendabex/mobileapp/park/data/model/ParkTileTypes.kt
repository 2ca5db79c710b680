/*
 * Tile layout kinds, used as ordinals, so reordering changes every stored type.
 */
package gov.fendabex.mobileapp.park.data.model

enum class ParkTileTypes{
    STANDARD,
    COLORED,
    GEYSER,
    DRAWABLE,
    BASIC,
    STUB,
    PLACEHOLDER,
    ROADS;

    operator fun invoke() = this.ordinal
}
