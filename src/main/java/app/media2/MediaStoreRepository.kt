/*
 * Turns uri strings chosen by the user into stored media entries. addManualPhotos parses the
 * strings, and resolveMediaItems works out, for each one, a display uri, an original uri, a time
 * in milliseconds and a video flag. The location reader then adds coordinates, and the DAO upserts
 * the entries before they are emitted. Uris under the MediaStore authority with a numeric id are
 * resolved in one batched query; other uris are queried one at a time and get a persistable read
 * grant attempt. get and add pass straight through to the DAO.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.data.dao.MediaItemDao
import app.media.MediaLocationReader
import app.media3.MediaImageSource
import gov.fendabex.mobileapp.visits.data.repository.MediaRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The context is used only for its content resolver.
 */
class MediaStoreRepository(
    private val mediaItemDao: MediaItemDao,
    private val imageMetadataProvider: MediaLocationReader,
    private val context: Context,
) : MediaRepository {

  /**
   * Only the upsert is moved to the io scheduler, so parsing, the content resolver queries and the
   * location reads run on whichever thread subscribes.
   */
  override fun addManualPhotos(photos: List<String>): Single<List<MediaItemEntry>> {
    return Single.just(photos)
      .map { list -> list.map { Uri.parse(it) }}
      .map { resolveMediaItems(it) }
      .map { items ->
        items.map {
          val location = imageMetadataProvider.readLocation(it.originalUri, it.isVideo)
          // If the reader finds no location, latitude and longitude both fall back to 0.0.
          MediaItemEntry(it.uri.toString(), it.dateCreatedMillis, location?.latitude() ?: 0.0, location?.longitude() ?: 0.0, "")
        }
      }
      .flatMap { mediaItem ->
        mediaItemDao.upsertAll(mediaItem)
          .subscribeOn(Schedulers.io())
          .andThen(Single.just(mediaItem))
      }
  }

  override fun get(): Single<List<MediaItemEntry>> {
    return mediaItemDao.selectAll()
  }

  override fun add(vararg mediaItemEntry: MediaItemEntry): Completable {
    return mediaItemDao.upsertAll(mediaItemEntry.toList())
  }

  private fun resolveMediaItems(mediaUris: List<Uri>): List<MediaImageSource.MediaImage> {
    val result = ArrayList<MediaImageSource.MediaImage>()
    if (mediaUris.isEmpty()) {
      return emptyList()
    }

    // Uris carrying a MediaStore id are looked up in one query, the rest one by one
    val ids = ArrayList<Pair<Long, Uri>>()
    val nonIds = ArrayList<Uri>()
    mediaUris.forEach {
      try {
        // parseId throws when the last path segment is not a number; such uris, and uris of other
        // providers, are handled one by one further down.
        if (it.authority == MediaStore.AUTHORITY) ids.add(ContentUris.parseId(it) to it) else nonIds.add(it)
      }
      catch (numberFormat: NumberFormatException) { 
        nonIds.add(it)
      }
    }
    
    if (ids.isNotEmpty()) {
     
      // The ids come from parseId as longs, so the selection holds only digits and commas; for
      // example, ids 12 and 40 give "_ID IN (12,40)". An id with no matching row yields no entry.
      val idList = ids.joinToString(",") { it.first.toString() }
      val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
      } else {
        MediaStore.Files.getContentUri("external")
      }
      val projection = arrayOf(MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE)
      val selection = "${MediaStore.Files.FileColumns._ID} IN ($idList)"
      context.contentResolver.query(contentUri, projection, selection, null, null)?.use {
          cursor ->
        val idIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
        val mediaTypeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
        val dateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        while (cursor.moveToNext()) {
          val id = cursor.getLong(idIndex)
          val mediaType = cursor.getInt(mediaTypeIndex)
          // DATE_MODIFIED is stored in seconds, so a value of 1500 becomes 1500000 ms.
          val dateCreatedMs = TimeUnit.SECONDS.toMillis(cursor.getLong(dateModifiedIndex))
          // Rows whose media type is none of the three handled here are skipped without producing
          // an entry.
          when (mediaType) {
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> {
              val externalImageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
              val originalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setRequireOriginal asks for the unredacted file, so the location reader can see
                // location metadata that MediaStore would otherwise strip.
                MediaStore.setRequireOriginal(externalImageUri)
              } else {
                externalImageUri
              }
              val mediaImage = MediaImageSource.MediaImage(externalImageUri, originalUri, dateCreatedMs, false)
              result.add(mediaImage)
            }
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO -> {
              val externalAudioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
              val originalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(externalAudioUri)
              } else {
                externalAudioUri
              }
              result.add(MediaImageSource.MediaImage(externalAudioUri, originalUri, dateCreatedMs, false))
            }
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
              val externalVideoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
              val originalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.setRequireOriginal(externalVideoUri)
              } else {
                externalVideoUri
              }
              result.add(MediaImageSource.MediaImage(externalVideoUri, originalUri, dateCreatedMs, true))
            }
          }
        }

      }
    }
    if (nonIds.isNotEmpty()) {
      nonIds.forEach { origUri ->
        val type = context.contentResolver.getType(origUri) ?: ""
        // A provider that reports no type gives an empty string here, which counts as not video.
        val isVideo: Boolean = type.startsWith("video/")
        // A failing query, such as one on a provider without this column, becomes null and later
        // falls back to the current time. An empty cursor instead gives 0.
        val lastModified = runCatching {
          context.contentResolver.query(origUri, arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
              TimeUnit.SECONDS.toMillis(cursor.getLong(0))
            } else {
              0L
            }
          }
        }.getOrNull()
        try {
          // A persistable grant keeps read access across restarts. A SecurityException is ignored,
          // so the item is still added.
          context.contentResolver.takePersistableUriPermission(origUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (se: SecurityException) {
        }
        result.add(MediaImageSource.MediaImage(origUri, origUri, dateCreatedMillis = lastModified ?: System.currentTimeMillis(), isVideo = isVideo))
      }
    }
    // Batched MediaStore items come first in cursor order, followed by the other uris in input
    // order, so the output order can differ from the input order.
    return result
  }
}
