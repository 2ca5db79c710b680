/*
 * Models one multimedia item and derives display values from its type string and nested lists. The
 * is-flags compare the type exactly. content, thumbnail and audioDescriptionVersions choose URLs
 * from versions, images or the splash image, giving null or an empty list when those are missing.
 * The nested types are Serializable like the outer class, so the whole item can be serialized
 * together.
 */
package gov.fendabex.mobileapp.park.data.response

import text.toNotBlankOrNull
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
    val images: List<ImageData>?,
    val assetCount: Int?,
) : Serializable {

    companion object {
        const val TYPE_SINGLE_PHOTO = "multimedia/single-photo"
        private const val TYPE_GALLERIES = "multimedia/galleries"
        private const val TYPE_AUDIO = "multimedia/audio"
        private const val TYPE_VIDEO = "multimedia/video"
        private const val TYPE_VIDEOS = "multimedia/videos"
    }

    val isSinglePhoto: Boolean
        get() = type == TYPE_SINGLE_PHOTO

    val isGallery: Boolean
        get() = type == TYPE_GALLERIES

    val isAudio: Boolean
        get() = type == TYPE_AUDIO

    /**
     * Both the singular and plural video type strings count as video.
     */
    val isVideo: Boolean
        get() = type == TYPE_VIDEO || type == TYPE_VIDEOS

    // Builds one audio-description URL per sized version by inserting "<height>p" before the suffix.
    val audioDescriptionVersions get() = audioDescriptionUrl.orEmpty().takeIf { it.isNotEmpty() }?.let { url ->
        val suffixIndex = url.lastIndexOf('.').takeIf { it > url.lastIndexOf('/') } ?: url.length
        // Only versions with both dimensions contribute, so the height is never null here. The tag
        // goes before the file extension, or at the end if there is none: "a/clip.mp3" at height 720 gives "a/clip720p.mp3".
        return@let versions.orEmpty().filter{ it.exist() }.map{ url.substring(startIndex = 0, endIndex = suffixIndex) + it.heightPixels + "p" + url.substring(startIndex = suffixIndex) }
    }.orEmpty()

    /**
     * For video, the first version that has both dimensions is chosen, skipping unsized entries.
     * For other types, the first version is used as it stands.
     */
    val content get() = if (isVideo) versions?.firstOrNull{it.exist()}?.url.toNotBlankOrNull() else versions?.firstOrNull()?.url.toNotBlankOrNull()

    /**
     * Galleries take their first listed image. Every other type, including an unrecognised one,
     * falls back to the splash image.
     */
    val thumbnail get() = if (isGallery) {
        images?.firstOrNull()
    } else {
        splashImage
    }?.url.toNotBlankOrNull()

    data class VersionData(
        val heightPixels: Int?,
        val widthPixels: Int?,
        val url: String,
    ) : Serializable {
        // True only when both width and height are present. content uses it for video, and
        // audioDescriptionVersions uses it to build the "<height>p" tags.
        fun exist() = widthPixels != null && heightPixels != null
    }

    data class CaptionData(
        val language: String,
        val fileType: String,
        val url: String,
    ) : Serializable

    data class ImageData(
        val url: String,
    ) : Serializable
}
