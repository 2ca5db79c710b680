/*
 * A gallery image entry made of an id, a Uri and a selection flag, made Parcelable by hand;
 * writeToParcel and the creator must use the same field order: long, Uri, int.
 */
package gallery4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class GalleryPicture(val id:Long,
                            val path: Uri,
                            val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(path, flags)
        // A Parcel has no Boolean write here, so the flag is stored as 1 or 0 and read back as
        // true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GalleryPictureCreator : Parcelable.Creator<GalleryPicture> {
        override fun createFromParcel(parcel: Parcel): GalleryPicture {
            return GalleryPicture(
                parcel.readLong(),
                parcel.readParcelable<Uri>(GalleryPicture::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GalleryPicture?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryPicture> = GalleryPictureCreator()
    }
}
