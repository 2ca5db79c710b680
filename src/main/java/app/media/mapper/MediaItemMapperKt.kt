/*
 * Builds Media3 MediaItem objects from the app's media models and checks whether a controller's
 * current item has the same media ID. Both converters copy id, title and description, but they
 * take the playback and artwork URIs from different fields.
 */
package app.media.mapper

import app.amenities2.MediaItem
import app.amenities2.TourMedia
import android.net.Uri
import androidx.media3.common.MediaItem as Media3MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaController

/**
 * If getCurrentMediaItem() returns null, this is true only when item.mediaId is also null.
 */
fun MediaController.isCurrentItem(item: Media3MediaItem): Boolean = currentMediaItem?.mediaId == item.mediaId

/**
 * The playback URI comes from category and the artwork URI from label; a null label gives null
 * artwork instead of a parsed Uri.
 */
fun MediaItem.toMediaItem(): Media3MediaItem =
    Media3MediaItem
        .Builder()
        .setUri(category)
        .setMediaId(id)
        .setMediaMetadata(
            MediaMetadata
                .Builder()
                .setTitle(title)
                .setArtworkUri(
                    label?.let { Uri.parse(it) },
                ).setArtist(description)
                .build(),
        ).build()

/**
 * Here the playback URI is the caller's fileURL, and the artwork comes from category.
 */
fun TourMedia.toMediaItemWithUrl(fileURL: String): Media3MediaItem =
    Media3MediaItem
        .Builder()
        .setUri(fileURL)
        .setMediaId(id)
        .setMediaMetadata(
            MediaMetadata
                .Builder()
                .setTitle(title)
                .setArtworkUri(
                    category?.let { Uri.parse(it) },
                ).setArtist(description)
                .build(),
        ).apply {
            // setSubtitleConfigurations is called only for a non-empty subtitle list.
            subtitlesList
                .map {
                    // Each subtitle entry becomes one configuration that carries its URL, MIME
                    // type and language.
                    Media3MediaItem.SubtitleConfiguration
                        .Builder(Uri.parse(it.url))
                        .setMimeType(it.subtitleMimeType)
                        .setLanguage(it.subtitleLanguage)
                        .build()
                }.takeIf { it.isNotEmpty() }
                ?.let {
                    setSubtitleConfigurations(it)
                }
        }.build()
