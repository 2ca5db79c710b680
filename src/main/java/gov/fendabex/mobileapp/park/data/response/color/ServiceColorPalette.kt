/*
 * Ten named color constants with no values or behavior attached to them.
 */
package gov.fendabex.mobileapp.park.data.response.color

enum class ServiceColorPalette {
    CERULEAN_BLUE,
    RUST_BROWN,
    MIDNIGHT_FOREST,
    BURNT_ORANGE,
    OCEAN_TEAL,
    MOSS_GREEN,
    ELECTRIC_INDIGO,
    PINE_GREEN,
    PUMPKIN,
    SCARLET
}
