package ui.userlists

import gov.fendabex.mobileapp.userlists.data.model.UserList

/**
 * places may hold null elements, not only be empty.
 */
data class UserEntryUIModel(
    val park: UserList.Entry,
    val imageURL: String?,
    val places: List<String?>,
)
