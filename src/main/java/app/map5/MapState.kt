/*
 * Holds one snapshot of map pins, the selection and the search and AR display flags.
 */
package app.map5

data class MapState(
    val pins: List<MapPin> = emptyList(),
    val clearMapSelection: Boolean = false,
    val hasArPins: Boolean = false,
    val searchResultMode: Boolean = false,
    val selectedPin: MapPin? = null
)
