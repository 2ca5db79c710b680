/*
 * Describes one multimedia item and picks URLs from its list of sized versions. Video types take
 * the first version that has both dimensions, and other types take the first version of any kind.
 * Audio description URLs are built only from versions that have dimensions. Content and thumbnail
 * URLs pass through nullIfEmpty before they are returned.
 */
package gov.fendabex.mobileapp.data.response.multimedia

import ze.nullIfEmpty
import java.io.Serializable

data class MultimediaData(
    val id: String,
    val type: String,
    val durationMs: Long?,
    val title: String?,
    val description: String?,
    val credit: String?,
    val transcript: String?,
    private val splashImage: ImageData?,
    val versions: List<VersionData>?,
    val captionFiles: List<CaptionData>?,
    private val audioDescriptionUrl: String?,
) : Serializable {
    // Builds one audio description URL per sized version by inserting "<height>p" before the file extension.
    fun getAudioDescriptionVersions(): List<String> {
        val url = audioDescriptionUrl
        if (!url.isNullOrEmpty()) {
            // A dot counts as the extension only if it comes after the last slash. With height
            // 720, ".../a.b/clip.mp4" becomes ".../a.b/clip720p.mp4", while ".../a.b/clip" becomes
            // ".../a.b/clip720p".
            val index = url.lastIndexOf('.').takeIf { it > url.lastIndexOf('/') } ?: url.length

            // Versions missing a width or height are dropped, and a null versions list yields an
            // empty list.
            return versions?.filter {
                it.exist()
            }?.map {
                "${url.substring(0, index)}${it.heightPixels}p${url.substring(index)}"
            }.orEmpty()
        }
        return listOf()
    }

    fun getContent(): String? {
        val content = when {
            isVideo() -> {
                versions?.firstOrNull {
                    it.exist()
                }?.url
            }
            else -> {
                // Non-video items need no dimensions, so a version with null sizes is still
                // returned.
                versions?.firstOrNull()?.url
            }
        }
        return content.nullIfEmpty()
    }

    fun getThumbnail(): String? {
        return splashImage?.url.nullIfEmpty()
    }

    fun isAudio(): Boolean {
        return type == TYPE_AUDIO
    }

    fun isVideo(): Boolean {
        return type == TYPE_VIDEO || type == TYPE_VIDEOS
    }

    data class VersionData(
        val heightPixels: Int?,
        val widthPixels: Int?,
        val url: String
    ) : Serializable {
        fun exist(): Boolean {
            return widthPixels != null && heightPixels != null
        }
    }

    data class CaptionData(
        val language: String,
        val fileType: String,
        val url: String,
    ) : Serializable

    data class ImageData(val url: String) : Serializable

    private companion object {
        @Deprecated("")
        const val TYPE_AUDIO = "multimedia/audio"

        @Deprecated("")
        const val TYPE_VIDEO = "multimedia/video"

        @Deprecated("")
        const val TYPE_VIDEOS = "multimedia/videos"
    }
}
