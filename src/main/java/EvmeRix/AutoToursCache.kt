/*
 * Downloads the audio for a park's auto tours and then marks the park's auto-tour audio as stored.
 * It fetches all tours and keeps those whose parkCode matches. It builds one Single of audio URLs
 * per tour, zips them into one flat list and hands that list to AudioDownloadTask. Per-tour load
 * errors and download failures are turned into empty or successful results, so the stored mark
 * still runs after them. An error from getTours itself still ends the chain.
 */
package EvmeRix

import android.content.Context
import app.audio.AudioDownloadTask
import app.data.dao.ParksOfflineStorageDao
import app.factories.UrlFileNameFormatter
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.tours.AutoToursRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import tour.media.TourUrls

class AutoToursCache(
    private val context: Context,
    private val repository: AutoToursRepository,
    private val mediaFileIdMapper: UrlFileNameFormatter,
    private val autoToursMediaMapper: TourUrls,
    private val parkOfflineStorageDao: ParksOfflineStorageDao
) : OfflineCacheTask {
    override fun cacheForPark(parkCode: String): Completable {
        // The per-tour Singles built by TourStopsLoader are not subscribed until the zip below.
        return repository.getTours()
            .map(TourStopsLoader(parkCode, this))
            .flatMap { tourStopAudios ->
                if (tourStopAudios.isNotEmpty()) {
                    // Single.zip over no sources gives no success value, so a park with no
                    // matching tours takes the empty-list branch instead. That branch skips the
                    // download and goes straight to the stored mark.
                    Single.zip(tourStopAudios, AudioListMerger(this))
                } else {
                    Single.just(emptyList())
                }
            }
            .flatMapCompletable { audioList ->
                if (audioList.isNotEmpty()) {
                    downloadAudio(parkCode, audioList)
                } else {
                    Completable.complete()
                }
            }
            .andThen(parkOfflineStorageDao.markAutoToursAudioStored(parkCode).subscribeOn(Schedulers.io()))
    }

    // -------------------------------------------------------------------------
    //  Audio file download
    // -------------------------------------------------------------------------

    private fun downloadAudio(parkCode: String, audioUrls: List<String>): Completable {
        // The download task runs and returns its result inside fromCallable on the io scheduler. A
        // null result is treated as false, which AudioCacheResultCheck turns into an error that
        // onErrorComplete then swallows.
        return Single.fromCallable {
            AudioDownloadTask(
                context = context,
                audioList = ArrayList(audioUrls),
                parkCode = parkCode,
                urlResolver = mediaFileIdMapper
            ).execute().get() ?: false
        }.subscribeOn(Schedulers.io())
            .flatMapCompletable(AudioCacheResultCheck)
            .onErrorComplete() // Auto tour audio download failures do not block offline caching
    }

    /**
     * Maps the download result to completion for true and to an IllegalStateException for false.
     */
    private object AudioCacheResultCheck : Function<Boolean, CompletableSource> {
        override fun apply(it: Boolean): CompletableSource {
            return if (it == true) Completable.complete()
            else Completable.error(IllegalStateException("Auto tour audio cache failed"))
        }
    }

    private class TourStopsLoader(
        private val parkCode: String,
        private val autoToursCache: AutoToursCache
    ) : Function<List<TourPreview>, List<Single<List<String>>>> {
        /**
         * This task is responsible for loading the tour stops for a given park.
         * It will load the tour stops and map them to a list of audio urls.
         */
        override fun apply(tours: List<TourPreview>): List<Single<List<String>>> {
            // onErrorReturnItem gives a failing tour an empty URL list, so one tour whose stops
            // fail to load does not fail the whole zip.
            return tours
                .filter { it.parkCode == parkCode }
                .map { tour ->
                    autoToursCache.repository
                        .getTourStops(parkCode, tour.id)
                        .map(TourStopsMapper(autoToursCache.autoToursMediaMapper))
                    .onErrorReturnItem(emptyList())
                }
        }
    }


    /**
     * Converts one tour's Optional detail into its audio URLs by delegating to
     * TourUrls.getAudioUrls; an empty Optional is passed through as it is.
     */
    private class  TourStopsMapper(private val tourUrls: TourUrls) : Function<Optional<Tour>, List<String>> {
        override fun apply(t: Optional<Tour>): List<String> {
            return tourUrls.getAudioUrls(t)
        }

    }
    /**
     * zip delivers each tour's result as Any; the fold adds what nonEmptyStrings returns for each
     * result onto one list, keeping tour order. For example, [x] and [y, z] give [x, y, z].
     */
    private class AudioListMerger(private val autoToursCache: AutoToursCache) : Function<Array<Any>, List<String>> {
        override fun apply(it: Array<Any>): List<String> {
            return with(autoToursCache){
                it.fold(mutableListOf()) { acc, audioUrl ->
                    acc.addAll(autoToursMediaMapper.nonEmptyStrings(audioUrl))
                    acc
                }
            }
        }
    }
}
