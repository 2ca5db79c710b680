/*
 * Maps exhibit, room and room-exhibit responses into entities. Blank strings are turned into null.
 * When a required field is blank, the function returns null so the caller can drop that record.
 */
package mapping

import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity
import gov.fendabex.mobileapp.data.response.iem.IemExhibitData
import gov.fendabex.mobileapp.data.response.iem.IemRoomData
import gov.fendabex.mobileapp.data.response.iem.IemRoomExhibitData
import text.TextUtils2.nullIfBlank

/**
 * The id and title are required. A blank summary becomes null, and the description is passed
 * through unchanged.
 */
fun IemExhibitData.toIemExhibitEntity(parkCode: String): IemExhibitEntity? {
    return IemExhibitEntity(
        id = id.nullIfBlank() ?: return null,
        parkCode = parkCode,
        title = title.nullIfBlank() ?: return null,
        summary = summary.nullIfBlank(),
        description = description
    )
}


/**
 * A room without a description is kept only when artpiecesOptionalInRooms is true, and that same
 * flag is stored as hasItems. The title is trimmed and the beacon UUID is lowercased.
 */
fun IemRoomData.toIemRoomEntity(parkCode: String, artpiecesOptionalInRooms: Boolean): IemRoomEntity? {
    val description = description.nullIfBlank()
    if (description == null && !artpiecesOptionalInRooms) {
        return null
    }
    return IemRoomEntity(
        roomId = roomId.nullIfBlank() ?: return null,
        parkCode = parkCode,
        exhibitId = exhibitId.nullIfBlank() ?: return null,
        title = title.nullIfBlank()?.trim() ?: return null,
        description = description,
        hasItems = artpiecesOptionalInRooms,
        beaconMajor = beaconMajor.nullIfBlank(),
        beaconMinor = beaconMinor.nullIfBlank(),
        beaconUuid = beaconUuid.nullIfBlank()?.lowercase()
    )
}

/**
 * All three text fields are required; if any one is blank, no entity is produced.
 */
fun IemRoomExhibitData.toIemRoomExhibitEntity(parkCode: String): IemRoomExhibitEntity? {
    return IemRoomExhibitEntity(
        roomId = roomId.nullIfBlank() ?: return null,
        parkCode = parkCode,
        title = title.nullIfBlank() ?: return null,
        description = description.nullIfBlank() ?: return null,
    )
}
