package map.view

// A marker handed to [MapProvider.showMap].
interface MapMarker
