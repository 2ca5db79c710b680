/*
 * Copies exhibit, room-exhibit and room database entities into the park models field for field; a
 * room gets a beacon identifier only when all three beacon fields are present.
 */
package app.syreto.mapping

import app.park2.BeaconIdentifier
import app.park2.IemPark
import app.park2.IemRoomExhibit
import app.park2.IemRooms
import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity

fun IemExhibitEntity.toExhibit() =
    IemPark.Exhibit(
        id = id,
        title = title,
        summary = summary,
        parkCode = parkCode,
    )

fun IemRoomExhibitEntity.toRoomExhibit() =
    IemRoomExhibit(
        title = title,
        description = description,
    )

fun IemRoomEntity.toRoom() =
    IemRooms.Room(
        roomId = roomId,
        title = title,
        description = description,
        parkCode = parkCode,
        hasItems = hasItems,
        beaconId = toBeacon(),
    )

/**
 * Each elvis returns null from the whole function as soon as one part is missing, so no partial
 * identifier is built.
 */
private fun IemRoomEntity.toBeacon(): BeaconIdentifier? {
    return BeaconIdentifier(
        beaconMajor = beaconMajor ?: return null,
        beaconMinor = beaconMinor ?: return null,
        beaconUuid = beaconUuid ?: return null,
    )
}
