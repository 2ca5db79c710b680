/*
 * Parcelable record of one subtitle track: MIME type, language and URL.
 */
package app.amenities2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSubtitle(
    val subtitleMimeType: String,
    val subtitleLanguage: String,
    val url: String
) : Parcelable
