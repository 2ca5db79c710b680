/*
 * Packs a nullable park code, a timed media item and an Origin value into a Parcel, and the
 * CREATOR companion rebuilds them from one.
 */
package gov.fendabex.mobileapp.ui.mediaplayer.view

import android.os.Parcel
import android.os.Parcelable
import app.amenities2.TimedItem

data class MediaPlayerParams(
    val parkCode: String?,
    val multimedia: TimedItem,
    val origin: Origin
) : Parcelable {

    /**
     * The write order is park code, item, then origin name, and createFromParcel reads in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkCode)
        parcel.writeParcelable(multimedia, flags)
        parcel.writeString(origin.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Origin() {
        PARK,
        PLACE,
        THINGS_TO_DO,
        VISITOR_CENTER,
        WHERE_TO_STAY
    }

    companion object CREATOR : Parcelable.Creator<MediaPlayerParams> {

        override fun createFromParcel(parcel: Parcel): MediaPlayerParams {
            // Origin is rebuilt from its stored name, and valueOf throws on a name that Origin
            // lacks. A null item or origin string fails at the non-null assertions.
            return MediaPlayerParams(
                parcel.readString(),
                parcel.readParcelable<TimedItem>(MediaPlayerParams::class.java.classLoader)!!,
                Origin.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MediaPlayerParams?> {
            return arrayOfNulls(size)
        }
    }
}
