/*
 * Room exhibit record whose id defaults to 0, with every text field non-null.
 */
package gov.fendabex.mobileapp.data.entity

data class IemRoomExhibitEntity(
    val id: Int = 0,
    val roomId: String,
    val title: String,
    val description: String,
    val parkCode: String
)
