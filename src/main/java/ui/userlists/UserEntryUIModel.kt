package ui.userlists

import gov.fendabex.mobileapp.userlists.data.model.UserList

/**
 * A park entry of a list with its image and the list's other entries in that park.
 */
data class UserEntryUIModel(
    val park: UserList.Entry,
    val imageURL: String?,
    val places: List<UserList.Entry>,
)
