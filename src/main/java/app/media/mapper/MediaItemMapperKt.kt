package app.media.mapper

import app.amenities2.MediaItem
import app.amenities2.TourMedia
import android.net.Uri
import androidx.media3.common.MediaItem as S_2
import androidx.media3.common.MediaMetadata as Y_2
import androidx.media3.session.MediaController as J_2

/**
 * If S0() returns null, this is true only when item.a is also null.
 */
fun J_2.isCurrentItem(item: S_2): Boolean = currentMediaItem?.mediaId == item.mediaId

fun MediaItem.toMediaItem(): S_2 =
    S_2
        .Builder()
        .setUri(category)
        .setMediaId(id)
        .setMediaMetadata(
            Y_2
                .Builder()
                .setTitle(title)
                .setArtworkUri(
                    label?.let { Uri.parse(it) },
                ).setArtist(description)
                .build(),
        ).build()

/**
 * Same as toMediaItem, but the URL comes from fileURL and subtitles are attached.
 */
fun TourMedia.toMediaItemWithUrl(fileURL: String): S_2 =
    S_2
        .Builder()
        .setUri(fileURL)
        .setMediaId(id)
        .setMediaMetadata(
            Y_2
                .Builder()
                .setTitle(title)
                .setArtworkUri(
                    category?.let { Uri.parse(it) },
                ).setArtist(description)
                .build(),
        ).apply {
            // g is called only for a non-empty subtitle list.
            subtitlesList
                .map {
                    S_2.SubtitleConfiguration
                        .Builder(Uri.parse(it.url))
                        .setMimeType(it.subtitleMimeType)
                        .setLanguage(it.subtitleLanguage)
                        .build()
                }.takeIf { it.isNotEmpty() }
                ?.let {
                    setSubtitleConfigurations(it)
                }
        }.build()
