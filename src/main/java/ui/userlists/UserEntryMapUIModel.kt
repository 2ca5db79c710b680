/*
 * Pairs a list entry with an optional image URL and description for the map.
 */
package ui.userlists

import gov.fendabex.mobileapp.userlists.data.model.UserList

data class UserEntryMapUIModel(
    val entry: UserList.Entry,
    val imageURL: String?,
    val description: String?,
)
