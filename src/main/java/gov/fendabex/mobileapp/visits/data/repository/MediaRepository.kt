/*
 * Contract for storing media item entries and reading them back, where addManualPhotos turns photo
 * reference strings into stored entries and returns them so callers can link them elsewhere.
 */
package gov.fendabex.mobileapp.visits.data.repository

import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MediaRepository {

    fun add(vararg mediaItemEntry: MediaItemEntry) : Completable

    fun addManualPhotos(photos: List<String>) : Single<List<MediaItemEntry>>

    fun get() : Single<List<MediaItemEntry>>
}
