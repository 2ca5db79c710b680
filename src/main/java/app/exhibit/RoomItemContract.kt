package app.exhibit

/** Told when a room row is tapped. */
interface RoomItemContract {
    fun onItemClick(item: ExhibitRoomItem)
}
