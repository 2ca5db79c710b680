package app.exhibit

/** A room row of the exhibit rooms list: the room and its row colour (ItemExhibitRoom). */
typealias ExhibitRoomItem = ItemExhibitRoom
