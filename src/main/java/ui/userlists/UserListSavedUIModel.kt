/*
 * Parcelable holder of a user list and its entries, each of them Parcelable too.
 */
package ui.userlists

import android.os.Parcelable
import gov.fendabex.mobileapp.userlists.data.model.UserList
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserListSavedUIModel(
    val userList: UserList,
    val entries: List<Parcelable>,
) : Parcelable
