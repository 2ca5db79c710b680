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
        description = summary,
        parkId = parkCode,
    )

fun IemRoomExhibitEntity.toRoomExhibit() =
    IemRoomExhibit(
        title = title,
        description = description,
    )

fun IemRoomEntity.toRoom() =
    IemRooms.Room(
        id = roomId,
        title = title,
        description = description,
        parkId = parkCode,
        hasItems = hasItems,
        beaconIdentifier = toBeacon(),
    )

/**
 * All three beacon fields are needed. If any is null the room gets no beacon at all, not a partial
 * one.
 */
private fun IemRoomEntity.toBeacon(): BeaconIdentifier? {
    return BeaconIdentifier(
        major = beaconMajor ?: return null,
        minor = beaconMinor ?: return null,
        uuid = beaconUuid ?: return null,
    )
}
