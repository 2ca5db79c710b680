package ui.userlists

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gov.fendabex.mobileapp.R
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

    /** The lists screen's name for [checked]. */
    val isChecked: Boolean
        get() = checked

    /** Only custom lists can be selected (for rename or delete); the built-in ones cannot. */
    val isSelectable: Boolean
        get() = isOther

    /** The row's icon, by list type. */
    @get:DrawableRes
    val icon: Int
        get() = when (userList.type) {
            UserList.Type.FAVORITE -> R.drawable.compose_ic_favorites_heart_filled_red
            UserList.Type.VISITED -> R.drawable.ic_list_details
            UserList.Type.OTHER -> R.drawable.ic_user_lists
        }
}
