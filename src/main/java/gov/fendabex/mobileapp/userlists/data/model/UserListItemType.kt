/*
 * Enumerates the kinds of item a list entry can hold and makes the enum parcelable by writing its
 * constant name as a string.
 */
package gov.fendabex.mobileapp.userlists.data.model

import android.os.Parcel
import android.os.Parcelable

enum class UserListItemType: Parcelable {

    PARK,
    PLACE,
    TRAILS,
    VISITOR_CENTERS,
    CAMPGROUNDS,
    THINGS_TO_DO,
    TOURS;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<UserListItemType> {

        /**
         * Rebuilds the constant with valueOf, so a null or unrecognised name throws.
         */
        override fun createFromParcel(parcel: Parcel): UserListItemType {
            return UserListItemType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserListItemType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
