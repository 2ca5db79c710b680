/*
 * Holds a list of rooms with an optional title and description. Each room may carry a beacon
 * identifier, or null when it has none.
 */
package app.park2

data class IemRooms(
    val items: List<Room>,
    val description: String?,
    val title: String?,
) {
    data class Room(
        val roomId: String,
        val title: String,
        val description: String?,
        val parkCode: String,
        val hasItems: Boolean,
        val beaconId: BeaconIdentifier?,
    )
}
