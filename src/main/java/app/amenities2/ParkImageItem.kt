/*
 * Carries one park image's fields, exposes title, id, park code and image URL through the
 * TitledItem accessors, and flattens itself to a Parcel and back through CREATOR, whose reads must
 * follow the exact order writeToParcel writes.
 */
package app.amenities2

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines an image to be displayed as part of a park image list.
 */
class ParkImageItem(
    private val title: String,
    val description: String?,
    private val parkCode: String?,
    private val imageUrl: String?,
    private val id: String,
    val order: Int?
) : TitledItem, Parcelable {
    override fun getTitle(): String = title
    override fun getId(): String = id
    override fun getSubtitle(): String? = parkCode
    override fun getLabel(): String? = imageUrl

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(parkCode)
        dest.writeString(imageUrl)
        dest.writeString(id)
        // A null order is written as flag 0 alone, and a present one as flag 1 followed by the
        // value, so order 5 becomes 1 then 5.
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ParkImageItemCreator()
    }

    class ParkImageItemCreator : Parcelable.Creator<ParkImageItem> {
        override fun createFromParcel(parcel: Parcel): ParkImageItem {
            // Title and id are asserted non-null; the last argument reads the flag before the
            // value, mirroring writeToParcel.
            return ParkImageItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ParkImageItem?> {
            return arrayOfNulls(size)
        }
    }
}
