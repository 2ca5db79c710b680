/*
 * Reads a location from an image or video content URI as a Point, using video location metadata or
 * image EXIF coordinates; any exception on either path yields null.
 */
package app.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.mapbox.geojson.Point

class MediaLocationReader(private val context: Context) {

  fun readLocation(uri: Uri, isVideo: Boolean): Point? = runCatching {
    if (isVideo) {
      val retriever = MediaMetadataRetriever()
      // release runs even if setDataSource throws.
      val latLng = try {
        retriever.setDataSource(context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION)
      } finally {
        retriever.release()
      }
      latLng?.let { parseCoordinates(it) }
    } else {
      val inputStream = context.contentResolver.openInputStream(uri) ?: return null
      inputStream.use {
        val exif = ExifInterface(inputStream)
        exif.latLong?.let { geo ->
          val lat = geo.getOrNull(0)
          val lng = geo.getOrNull(1)
          // Point takes longitude first, so the EXIF pair is swapped.
          if (lat != null && lng != null) Point.fromLngLat(lng, lat) else null
        }
      }
    }
  }.getOrNull()

  /**
   * Parses a location string such as "+37.1234-122.5678/" into a [Point].
   */
  private fun parseCoordinates(value: String): Point? {
    val trimmed = value.removeSuffix("/")
    // For "+37.1234-122.5678" the last sign is at index 8, giving latitude 37.1234 and longitude
    // -122.5678. A string with no sign makes substring throw, which readLocation turns into null.
    val splitIndex = trimmed.indexOfLast { it == '+' || it == '-' }
    val lat = trimmed.substring(0, splitIndex).toDoubleOrNull() ?: return null
    val lng = trimmed.substring(splitIndex).toDoubleOrNull() ?: return null
    return Point.fromLngLat(lng, lat)
  }
}
