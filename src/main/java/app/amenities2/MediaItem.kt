/*
 * Holds one media entry, with optional sort order and URLs plus required id, title, description,
 * credit and transcript, exposed partly through the TimedItem interface. It is flattened into a
 * Parcel by writeToParcel and rebuilt by MediaItemCreator. Those two must write and read the same
 * fields in the same order, so any field change has to be made in both. CREATOR is the entry point
 * Android uses to unparcel it.
 */
package app.amenities2

import android.os.Parcel
import android.os.Parcelable

class MediaItem(
    private val sortOrder: Long?,
    private val url: String?,
    private val imageUrl: String?,
    private val audioUrl: String?,
    private val id: String,
    private val title: String,
    private val mediaDescription: String,
    private val credit: String,
    private val transcript: String
) : TimedItem {
    override fun getId(): String = id
    override fun getTitle(): String = title
    /**
     * Here the TimedItem accessors return differently named fields: duration gives sortOrder,
     * label gives imageUrl, category gives audioUrl and subtitle gives url. Code reading a
     * MediaItem through TimedItem receives these values.
     */
    override fun getDurationMillis(): Long? = this.sortOrder

    override fun getLabel(): String? = this.imageUrl

    override fun getCategory(): String? = this.audioUrl

    override fun getSubtitle(): String? = this.url

    /**
     * Defers to TimedItem's own implementation, so mediaDescription is reachable only through
     * getMediaDescription, not getDescription.
     */
    override fun getDescription(): String? {
        return super.getDescription()
    }

    fun getMediaDescription(): String {
        return this.mediaDescription
    }

    fun getCredit(): String {
        return this.credit
    }

    fun getTranscript(): String {
        return this.transcript
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Long has no direct Parcel form, so an int flag is written first: 0 for null, or 1
     * followed by the long. The eight strings then follow in constructor order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sortOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sortOrder)
        }
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeString(audioUrl)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(mediaDescription)
        dest.writeString(credit)
        dest.writeString(transcript)
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(`in`: Parcel): MediaItem {
            // Kotlin evaluates these arguments left to right, which reproduces the write order.
            // The last five reads are asserted with !!, so a parcel holding null in any of those
            // slots throws NullPointerException.
            return MediaItem((if (`in`.readInt() == 0) null else `in`.readLong()), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val CLASS_VERSION: Int = 8

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()
    }
}
