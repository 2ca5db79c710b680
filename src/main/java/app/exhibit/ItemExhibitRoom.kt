/*
 * Wraps a room and an optional background color as a typed room item whose id is its view type as
 * text.
 */
package app.exhibit

import app.park2.IemRooms
import app.typed.Typed

data class ItemExhibitRoom(
    val room: IemRooms.Room,
    val backgroundColor: Int?
) : Typed {
    override val type: Int = ItemType.ROOM_ITEM.viewType
    override val id: String = type.toString()
}
