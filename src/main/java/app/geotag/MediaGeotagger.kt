/*
 * Keeps the media item table in step with a list of device images. syncMediaItems reads all stored
 * entries and splits them from the images into new images and stored entries that match no image.
 * It builds entries for the new images with their read locations, fills in park codes by location,
 * upserts the entries, then deletes the unmatched ones. The whole chain is subscribed on the io
 * scheduler.
 */
package app.geotag

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.data.dao.MediaItemDao
import app.media.MediaLocationReader
import app.media3.MediaImageSource.MediaImage
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import ixrotro.IxroTroLookup

class MediaGeotagger(
    private val imageMetadataProvider: MediaLocationReader,
    private val parkBoundariesDataSource: IxroTroLookup,
    private val mediaItemDao: MediaItemDao
) {
    /**
     * concatMapSingle runs one lookup at a time and keeps the output in input order, and
     * defaultIfEmpty keeps an entry unchanged when no park code is found.
     */
    private fun lookupParkCodes(entries: List<MediaItemEntry>): Single<List<MediaItemEntry>> {
        return Observable
            .fromIterable(entries)
            .concatMapSingle { entry ->
                // An entry at 0,0 has no location, so no park lookup is made
                if (entry.lat == 0.0 && entry.lng == 0.0) {
                    Single.just(entry)
                } else {
                    parkBoundariesDataSource
                        .findParkCode(entry.lat, entry.lng)
                        .map { parkCode -> entry.copy(parkCode = parkCode) }
                        .defaultIfEmpty(entry)
                }
            }.toList()
    }

    /**
     * References of other providers, or that fail to parse, stay in the table.
     */
    private fun deleteUnparseableReferences(entries: List<MediaItemEntry>): Completable {
        // Only references that parse as content URIs with an id are passed on for deletion
        val toDelete = entries
            .map { entry -> entry.referenceUri }
            .filter { uri -> Uri.parse(uri).let { it.authority == MediaStore.AUTHORITY && runCatching { ContentUris.parseId(it) }.isSuccess } }
        return mediaItemDao.deleteWhereIn(toDelete)
    }

    /**
     * Matching uses the URI string, so for images {a, b} and entries {b, c} the result is insert
     * [a] and deletion candidates [c].
     */
    private fun diffMediaItems(
        images: List<MediaImage>,
        entries: List<MediaItemEntry>
    ): Pair<List<MediaImage>, List<MediaItemEntry>> {
        val referenceUrisInDatabase = entries
            .map { media -> media.referenceUri }
            .toSet()
        val imageUris = images
            .map { image -> image.uri.toString() }
            .toSet()
        val pendingInsert = images.filterNot { image -> referenceUrisInDatabase.contains(image.uri.toString()) }
        val candidatesForDeletion = entries.filterNot { media -> imageUris.contains(media.referenceUri) }
        return pendingInsert to candidatesForDeletion
    }

    private fun buildEntries(images: List<MediaImage>): List<MediaItemEntry> {
        return images.map { image ->
            val location = imageMetadataProvider.readLocation(image.originalUri, image.isVideo)
            // A missing location is stored as 0.0, 0.0, which lookupParkCodes skips, and parkCode
            // stays empty until that lookup fills it.
            MediaItemEntry(
                referenceUri = image.uri.toString(),
                date = image.dateCreatedMillis,
                lat = location?.latitude() ?: 0.0,
                lng = location?.longitude() ?: 0.0,
                parkCode = "",
            )
        }
    }

    /**
     * Deletion starts only after the upsert completes, so a failing park lookup or upsert skips
     * the deletion and its error reaches the subscriber.
     */
    fun syncMediaItems(data: List<MediaImage>): Completable {
        return mediaItemDao
            .selectAll()
            .map { mediaItemEntries -> diffMediaItems(data, mediaItemEntries) }
            .flatMapCompletable { (pendingInsert, candidatesForDeletion) ->
                lookupParkCodes(buildEntries(pendingInsert))
                    .flatMapCompletable { entries -> mediaItemDao.upsertAll(entries) }
                    .andThen(deleteUnparseableReferences(candidatesForDeletion))
            }.subscribeOn(Schedulers.io())
    }
}
