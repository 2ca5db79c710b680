/*
 * Turns a MultimediaData response into one of four display models. toMedia picks the model by
 * checking the audio, video, gallery and single-photo flags in that order, and returns null when
 * none is set. Missing text fields mostly become empty strings. The private helpers at the end
 * rebuild the caption and version lists for videos.
 */
package app.amenities2

import gov.fendabex.mobileapp.park.data.response.MultimediaData

/**
 * Unlike the other mappers, description is passed through unchanged here, so it may still be null.
 */
fun MultimediaData.toGallery(): ParkImageItem =
    ParkImageItem(
        title ?: "",
        description,
        thumbnail,
        null,
        id,
        assetCount
    )

fun MultimediaData.toAudio(): MediaItem =
    MediaItem(
        durationMs,
        thumbnail,
        null,
        content,
        id,
        title ?: "",
        description ?: "",
        credit ?: "",
        transcript ?: ""
    )

fun MultimediaData.toSinglePhoto(): ParkInfo =
    ParkInfo(
        credit ?: "",
        null,
        title ?: "",
        description ?: "",
        thumbnail
    )

fun MultimediaData.toVideo(): TourMedia =
    TourMedia(
        durationMs,
        thumbnail,
        null,
        content,
        id,
        title ?: "",
        description ?: "",
        credit ?: "",
        transcript ?: "",

        audioDescriptionVersions,
        toCaptions(captionFiles),
        toVersions(versions)
    )

fun MultimediaData.toMedia(): LayerItem? =
    when {
        // Order matters: a record flagged as both audio and video becomes an audio item.
        isAudio -> toAudio()
        isVideo -> toVideo()
        isGallery -> toGallery()
        isSinglePhoto -> toSinglePhoto()
        else -> null
    }

private fun toCaptions(data: List<MultimediaData.CaptionData>?): List<VideoSubtitle> =
    (data ?: emptyList()).map {
        VideoSubtitle(subtitleMimeType = it.fileType, subtitleLanguage = it.language, url = it.url)
    }

/**
 * A null list yields an empty result. Pixel sizes become strings, so a width of 1280 becomes
 * "1280".
 */
private fun toVersions(data: List<MultimediaData.VersionData>?): List<VideoVersion> =
    (data ?: emptyList())
        .filter { it.exist() }
        .map {
            VideoVersion(
                width = it.widthPixels.toString(),
                height = it.heightPixels.toString(),
                url = it.url
            )
        }
