package app.park.model

/**
 * Data class representing the parks coordinates data.
 */
data class ParksCoordinatesData(
    var latitude: String,
    var longitude: String,
)
