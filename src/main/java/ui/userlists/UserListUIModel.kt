package ui.userlists

import android.os.Parcelable
import androidx.annotation.StringRes
import gov.fendabex.mobileapp.userlists.data.model.UserList
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import userlists.UserListTitles

/**
 * titleRes is left out of the parcel and computed again from userList.type when the model is
 * rebuilt.
 */
@Parcelize
data class UserListUIModel(
    val userList: UserList,
    val checked: Boolean = false,
    val note: String? = null,
) : Parcelable {
    // Resolved once at construction from the list type
    @IgnoredOnParcel
    @get:StringRes
    val titleRes: Int = when (userList.type) {
        UserList.Type.FAVORITE -> UserListTitles.favorite
        UserList.Type.VISITED -> UserListTitles.visited
        UserList.Type.OTHER -> UserListTitles.other
    }

    /**
     * Read from userList.type on every access, so it never goes stale.
     */
    val isOther: Boolean
        get() = userList.type == UserList.Type.OTHER
}
