/*
 * Describes one item kept in a user list, with its position, park code and note.
 */
package gov.fendabex.mobileapp.data.entity

import gov.fendabex.mobileapp.userlists.data.model.UserListItemType

/**
 * The userListId links the entry to a list; name and coordinates may be null.
 */
data class UserListEntryEntity(
    val itemId: String,
    val itemType: UserListItemType,
    val itemName: String?,
    val itemLat: Double?,
    val itemLong: Double?,
    val order: Int,
    val parkCode: String,
    val note: String,
    val userListId: Int,
    val id: Int = 0
)
