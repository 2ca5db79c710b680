/*
 * Defines the parcelable user list model, its entries with optional coordinates, and the list type
 * enum. Each class writes its fields to a Parcel in a fixed order, and its CREATOR reads them back
 * in that same order, so the two sides must change together. Enums travel as their name strings
 * and are rebuilt with valueOf, so renaming a constant breaks reading parcels written under the
 * old name.
 */
package gov.fendabex.mobileapp.userlists.data.model

import android.os.Parcel
import android.os.Parcelable

data class UserList(
    val id: Int,
    val order: Int,
    val name: String,
    val sorting: UserListSorting,
    val countOfItems: Int,
    val type: Type
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel; sorting and type go out as their
     * enum names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(order)
        parcel.writeString(name)
        parcel.writeString(sorting.name)
        parcel.writeInt(countOfItems)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserList> {

        /**
         * Kotlin evaluates constructor arguments left to right, so the reads consume id, order,
         * name, sorting, count and type in write order. A null string fails at the !!, and an
         * unknown enum name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): UserList {
            return UserList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                UserListSorting.valueOf(parcel.readString()!!),
                parcel.readInt(),
                Type.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserList?> {
            return arrayOfNulls(size)
        }
    }





    /**
     * Only itemName and itemCoordinates may be null; every other field must come back non-null
     * when read from a parcel.
     */
    data class Entry(
        val id: Int,
        val itemName: String?,
        val itemType: UserListItemType,
        val itemId: String,
        val itemCoordinates: LatLng?,
        val order: Int,
        val parkCode: String,
        val note: String,
        val userListId: Int,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(itemName)
            // The item type is written as its name string, which UserListItemType.createFromParcel
            // reads back.
            itemType.writeToParcel(parcel, flags)
            parcel.writeString(itemId)
            // A leading 0 marks missing coordinates, 1 marks present ones
            if (itemCoordinates == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                itemCoordinates.writeToParcel(parcel, flags)
            }
            parcel.writeInt(order)
            parcel.writeString(parkCode)
            parcel.writeString(note)
            parcel.writeInt(userListId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Entry> {

            override fun createFromParcel(parcel: Parcel): Entry {
                // The int read before the coordinates is the presence flag: 0 yields null without
                // reading any doubles, and any other value reads two doubles into a LatLng.
                return Entry(
                    parcel.readInt(),
                    parcel.readString(),
                    UserListItemType.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Entry?> {
                return arrayOfNulls(size)
            }
        }


        data class LatLng(
            val latitude: Double,
            val longitude: Double
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(latitude)
                parcel.writeDouble(longitude)
            }


            override fun describeContents(): Int {
                return 0
            }

            companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {

                    override fun createFromParcel(parcel: Parcel): LatLng {
                        // Latitude is read first, matching the write order.
                        return LatLng(parcel.readDouble(), parcel.readDouble())
                    }

                    override fun newArray(size: Int): Array<LatLng?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Returns coordinates only when both strings are non-null and parse as doubles;
                 * for example ("45.5", "abc") gives null and ("45.5", "-122.6") gives LatLng(45.5,
                 * -122.6).
                 */
                fun parseLatLng(latitude: String?, longitude: String?): LatLng? {

                    return if (latitude != null && longitude != null) {

                        val latitudeDouble = latitude.toDoubleOrNull()
                        val longitudeDouble = longitude.toDoubleOrNull()

                        if (latitudeDouble != null && longitudeDouble != null)
                            LatLng(latitudeDouble, longitudeDouble)
                        else null
                    } else null
                }
            }
        }
    }





    enum class Type: Parcelable {

        FAVORITE,
        VISITED,
        OTHER;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Type> {

            override fun createFromParcel(parcel: Parcel): Type {
                // Throws if the stored name is null or is not one of FAVORITE, VISITED or OTHER.
                return Type.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
