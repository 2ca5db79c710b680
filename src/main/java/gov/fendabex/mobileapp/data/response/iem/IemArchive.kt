/*
 * Bundles one park's exhibit, room and room-to-exhibit rows, already as entities, with the
 * optional exhibits description and its lastModified stamp.
 */
package gov.fendabex.mobileapp.data.response.iem

import gov.fendabex.mobileapp.data.entity.IemExhibitEntity
import gov.fendabex.mobileapp.data.entity.IemRoomEntity
import gov.fendabex.mobileapp.data.entity.IemRoomExhibitEntity

data class IemArchive(
    val parkCode: String,
    val exhibitsDescription: String?,
    val lastModified: String,
    val exhibits: List<IemExhibitEntity>,
    val rooms: List<IemRoomEntity>,
    val roomExhibits: List<IemRoomExhibitEntity>
)
