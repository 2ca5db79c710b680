/*
 * Immutable room record linking a room to a park and an exhibit, with optional beacon identifiers
 * held as strings.
 */
package gov.fendabex.mobileapp.data.entity

data class IemRoomEntity(

    val roomId: String,
    val parkCode: String,
    val exhibitId: String,
    val title: String,
    val description: String?,
    val hasItems: Boolean,
    val beaconMajor: String?,
    val beaconMinor: String?,
    val beaconUuid: String?,

    )
