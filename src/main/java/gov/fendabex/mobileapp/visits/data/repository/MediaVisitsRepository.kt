/*
 * Contract for the links between visits and media: cover choice, favorites, hiding, lookups by
 * visit or park code, and adding photos to a visit. Reads return Single except the preview, which
 * is a Flowable that can emit again. Scanning is started through scanMedia, and its state is
 * exposed only through observeMedia as StateData. Mode names the two scan kinds and can be read
 * back from its name string.
 */
package gov.fendabex.mobileapp.visits.data.repository

import gov.fendabex.mobileapp.visits.data.StateData
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.MediaWithVisitId
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface MediaVisitsRepository {

    fun changeCover(visitId: String, mediaId: String): Completable

    fun changeFavorite(visitId: String, mediaId: String, favorite: Boolean): Completable

    fun hidePhoto(visitId: String, mediaId: String): Completable

    fun get() : Single<List<VisitsMediaRelationEntry>>

    fun getVisitsWithMedia(visitId: String): Single<List<MediaItemEntry>>

    /**
     * visitId may be null here, unlike every other visit-scoped lookup in this contract, and
     * parkCode is always required.
     */
    fun getVisitsWithMediaPreview(visitId: String?, parkCode: String) : Flowable<List<String>>

    fun getCoverByParkCode(parkCode: String) : Single<MediaWithVisitId>

    fun getFavoritesPhotos(visitId: String): Single<List<VisitsMediaRelationEntry>>

    /**
     * Returns Unit, so a caller cannot chain on or wait for the scan through this call.
     * observeMedia is the only member here that exposes StateData.
     */
    @SuppressWarnings("TooManyFunctions")
    fun scanMedia(mode: Mode)

    fun addPhotos(visitId: String, photos: List<String>): Completable

    fun observeMedia() : Observable<StateData>

    enum class Mode {
        SCAN, RESCAN;

        companion object {
            /**
             * Matches the enum name exactly and is case-sensitive, so "SCAN" gives SCAN while
             * "scan", an empty string or any other text gives null.
             */
            fun parse(value: String): Mode? {
                return values().firstOrNull { it.name == value }
            }
        }
    }
}
