/*
 * Replaces each id in the nested lists with a palette entry, giving every distinct id one entry so
 * repeats share a color.
 */
package app.color.palette

import gov.fendabex.mobileapp.park.data.response.color.ServiceColorPalette

class ServiceColorAssigner {

    private val palettes = listOf(
        ServiceColorPalette.CERULEAN_BLUE,
        ServiceColorPalette.RUST_BROWN,
        ServiceColorPalette.MIDNIGHT_FOREST,
        ServiceColorPalette.BURNT_ORANGE,
        ServiceColorPalette.OCEAN_TEAL,
        ServiceColorPalette.MOSS_GREEN,
        ServiceColorPalette.ELECTRIC_INDIGO,
        ServiceColorPalette.PINE_GREEN,
        ServiceColorPalette.PUMPKIN,
        ServiceColorPalette.SCARLET
    )

    fun assignColors(
        list: List<List<String>>
    ): List<List<ServiceColorPalette>> {
        val flat = list.flatten().distinct().sorted()
        // Sorting makes the mapping independent of input order; the index wraps, so the eleventh
        // id (index 10) reuses CERULEAN_BLUE.
        val map = flat.mapIndexed { i, id -> id to palettes[i % palettes.size] }.toMap()
        return list.map { it.map { id -> map.getValue(id) } }
    }
}
