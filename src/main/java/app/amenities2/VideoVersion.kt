/*
 * Parcelable record of one video rendition's size and URL.
 */
package app.amenities2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoVersion(val width: String, val height: String, val url: String) : Parcelable {
    /**
     * Appends "p" to height: "720" gives "720p".
     */
    val qualityLabel: String
        get() = "${height}p"
}
