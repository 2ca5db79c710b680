/*
 * Holds one user list's name, display position, type and chosen sorting.
 */
package gov.fendabex.mobileapp.data.entity

import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListSorting

/**
 * The id defaults to 0, so callers may leave it out.
 */
data class UserListEntity(
    val name: String,
    val order: Int,
    val type: UserList.Type,
    val sorting: UserListSorting,
    val id: Int = 0
)
