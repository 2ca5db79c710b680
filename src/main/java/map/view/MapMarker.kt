package map.view

import app.map5.MapPin

// A marker handed to [MapProvider.showMap].
interface MapMarker {
    val isSelected: Boolean

    // The map's pin for this marker, or null when it has none.
    fun toMapMarker(): MapPin?
}
