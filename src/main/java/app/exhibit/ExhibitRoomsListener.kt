package app.exhibit

/** Listens to the whole exhibit rooms list: room rows and the proximity-order switch. */
interface ExhibitRoomsListener : RoomItemContract, ProximityOrderContract
