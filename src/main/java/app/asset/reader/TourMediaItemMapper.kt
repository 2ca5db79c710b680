/*
 * Turns tour data into Media3 items for a media browser. Previews become browsable tour entries
 * sorted nearby first and then by park name, and stops become playable audio items whose ids nest
 * the tour id. getStopItems lists a tour's stops, while getPlaylist splits a selected stop id back
 * into tour and stop parts to build a playlist with a start index. Each stop item comes from
 * buildMediaItem, which sets the title, subtitle, extras and artwork, using attachImage for
 * artwork.
 */
package app.asset.reader

import gov.fendabex.mobileapp.R
import app.playback.buildResourceUri
import app.playback.resolveString as resolve
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import android.content.Context
import java.net.URL

/**
 * Maps tour models onto Media3 [MediaItem]s.
 */
class TourMediaItemMapper(
  private val context: Context,
  private val localImageMapper: AssetReader
) {

  fun getStopItems(
    tour: Tour?
  ): ImmutableList<MediaItem> {
    // A null tour or a null stop list gives an empty list rather than failing.
    val result = if (tour?.stops != null) {
      val tourItems = tour.stops.map { stop -> buildMediaItem(stop) }
      tourItems
    } else {
      emptyList()
    }

    return ImmutableList.copyOf(result)
  }

  private fun buildMediaItem(stop: Tour.AudioStop, markBrowsable: Boolean = false): MediaItem {
    val extras = bundleOf(
      CONTENT_STYLE_PLAYABLE_HINT to MEDIA_STYLE_ITEM_VALUE,
      PARK_CODE_EXTRAS_KEY to stop.parkCode
    )

    val segmentId = "%s/%s".format("stops", stop.id)
    // For tourId "t1" and stop id "5" the media id is "t1/stops/5", the format getPlaylist splits
    // apart.
    val id = "%s/%s".format(stop.tourId, segmentId)

    // A stop without an audio URL gets a null URI.
    val builder = MediaItem.Builder()
      .setMediaId(id)
      .setUri(stop.audioUrl?.toUri())
      .setMimeType("audio/mp3")

    val mediaBuilder = MediaMetadata.Builder()
      .setTitle(stop.title.resolve(context))
      .setIsBrowsable(false)
      .setIsPlayable(true)
      .setExtras(extras)

    // Direction stops show their own image only when built for a playlist (markBrowsable);
    // otherwise they fall back to the placeholder resource artwork.
    when (stop) {
      is Tour.AudioStop.Direction -> if (markBrowsable) {
        attachImage(
          metadata = mediaBuilder,
          source = stop.image
        )
      } else {
        mediaBuilder.setArtworkUri(buildResourceUri(context, stop.placeholderImage?.id))
      }
      is Tour.AudioStop.Stop -> {
        mediaBuilder.setSubtitle(
          context.getString(R.string.stop_ordinal_format, stop.ordinal.format(context))
        )

        attachImage(
          metadata = mediaBuilder,
          source = stop.image
        )
      }
    }

    return builder
      .setMediaMetadata(mediaBuilder.build())
      .build()
  }

  /**
   * Uses the source as artwork URI if it parses as a URL; otherwise it is treated as a local
   * asset and its bytes are loaded as artwork data.
   */
  private fun attachImage(
    metadata: MediaMetadata.Builder,
    source: String?
  ) {
    // A null source leaves the artwork unset. The URL constructor throws for strings without a
    // recognized protocol, which sends them to the local asset reader, and a null byte result also
    // leaves the artwork unset.
    source?.let { imageSource ->
      runCatching { URL(imageSource) }
        .onSuccess {
          metadata.setArtworkUri(source.toUri())
        }.onFailure {
          localImageMapper.readBytes(source)?.let { bytes ->
            metadata.setArtworkData(bytes, null)
          }
        }
    }
  }

  fun getPlaylist(
    tourStops: HashMap<String, List<Tour.AudioStop>>,
    selectedStopId: String
  ): MediaSession.MediaItemsWithStartPosition {
    // Stop media ids have the form "<tourId>/stops/<stopId>".
    val key = selectedStopId.split("/")
    val tourId = key.firstOrNull().orEmpty()

    val stopId = key.lastOrNull().orEmpty()

    // An unknown tour id yields an empty playlist starting at index 0.
    val stops = tourStops[tourId].orEmpty()
    var initialIndex = 0
    val mediaItems = stops.mapIndexed { index, stop ->
      if (stopId == stop.id) {
        // If several stops share the id, the last one sets the start index; with no match,
        // playback starts at the first item.
        initialIndex = index
      }
      buildMediaItem(stop, markBrowsable = true)
    }

    return MediaSession.MediaItemsWithStartPosition(
      ImmutableList.copyOf(mediaItems),
      initialIndex,
      0L
    )
  }

  /**
   * Builds browsable media items for the given tours, nearby tours first, then by park name.
   */
  fun buildTourItems(data: List<TourPreview>): ImmutableList<MediaItem> {
    // For previews Zion (nearby), Acadia (not nearby) and Arches (nearby), the order is Arches,
    // Zion, Acadia.
    val comparator = ParkNameComparator(NearbyFirstComparator())
    val sorted = data.sortedWith(comparator)

    return ImmutableList.copyOf(
      sorted.map { preview ->
        val nearbyParkName = if (preview.isNearby) {
          context.getString(R.string.nearby_tours)
        } else {
          preview.parkName.resolve(context)
        }

        val nearbySubtitle = if (preview.isNearby) {
          "%s • %s".format(
            preview.parkName.resolve(context),
            preview.info.resolve(context)
          )
        } else {
          preview.info.resolve(context)
        }

        val bundleExtras = bundleOf(
          CONTENT_STYLE_BROWSABLE_HINT to MEDIA_STYLE_ITEM_VALUE,
          CONTENT_STYLE_GROUP_TITLE_HINT to nearbyParkName,
          PARK_CODE_EXTRAS_KEY to preview.parkCode
        )
        // Tour ids carry a "tours/" prefix, while stop ids nest under their tour.
        val id = "%s/%s".format("tours", preview.id)

        val builder = MediaItem.Builder()
          .setMediaId(id)
          .setMediaMetadata(
            MediaMetadata.Builder()
              .setTitle(preview.title.resolve(context))
              .setSubtitle(nearbySubtitle)
              .setIsBrowsable(true)
              .setIsPlayable(false)
              .setExtras(bundleExtras)
              .build()
        ).build()

        builder
      }
    )
  }

  /**
   * Consults the wrapped comparator first and breaks ties by the park name resolved in the current
   * context.
   */
  private inner class ParkNameComparator(
    val next: Comparator<TourPreview>
  ) : Comparator<TourPreview> by Comparator<TourPreview>({ first, second ->
    val result = next.compare(first, second)
    if (result == 0) {
      first.parkName.resolve(context).compareTo(
        second.parkName.resolve(context)
      )
    } else {
      result
    }
  })

  /**
   * Sorting a Boolean in descending order puts true, that is nearby previews, before the rest.
   */
  private class NearbyFirstComparator : Comparator<TourPreview> by compareByDescending<TourPreview>({ preview ->
    preview.isNearby
  })

  companion object {
    private const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
    private const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
    private const val CONTENT_STYLE_GROUP_TITLE_HINT = "android.media.browse.CONTENT_STYLE_GROUP_TITLE_HINT"
    private const val MEDIA_STYLE_ITEM_VALUE = 1
    private const val PARK_CODE_EXTRAS_KEY = "parkCode"
  }
}
