/*
 * Runs as an RxWorker that turns device media into park visits and links each item to a visit. The
 * WORK_MODE input picks the path: SCAN imports directly, RESCAN first clears non-manual links and
 * the media rows of the remaining links, and a null mode fails at once. An import loads the images
 * and passes them to syncMediaItems. It then reads the stored media, the visits and the existing
 * links, and VisitsReconciler turns unlinked items into new, widened or re-keyed visits plus new
 * links. Errors post a notification on the channel created in init and end as a failure Result.
 */
package gov.fendabex.mobileapp.feature.visits.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.data.dao.MediaItemDao
import app.data.dao.VisitsDao
import app.data.dao.VisitsMediaRelationDao
import analytics.events.ScreenInteractEvent
import app.geotag.MediaGeotagger
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry.Companion.extractYear
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry.Companion.removeClockTime
import gov.fendabex.mobileapp.visits.data.visits.VisitsMediaRelationEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.paging.MediaImagesPager
import app.preferences.Settings
import analytics.visits.VisitEventLogger
import java.util.Objects
import java.util.UUID

class VisitsImportWorker(
    appContext: Context, workerParameters: WorkerParameters,
    private val visitsDao: VisitsDao,
    private val mediaFilesImporter: MediaImagesPager,
    private val visitsMediaRelationDao: VisitsMediaRelationDao,
    private val locationMediaImageMapper: MediaGeotagger,
    private val mediaItemDao: MediaItemDao,
    private val visitsTracking: VisitEventLogger,
    private val preferenceStorage: Settings
) : RxWorker(appContext, workerParameters) {

    companion object

    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Stays null when WORK_MODE is absent, which makes createWork return failure. The
     * notificationId initializer below reads this value, so parsing already happens during
     * construction.
     */
    private val workMode by lazy {
        inputData.getString("WORK_MODE").let { raw ->
            raw?.let {
                MediaVisitsRepository.Mode.parse(it)
            }
        }
    }
    /**
     * Hashing in a random UUID gives each worker instance its own id, so a failure notification
     * from one run does not replace one posted by another.
     */
    private val notificationId = Objects.hash(
        "FAILURE_KEY", workMode, UUID.randomUUID()
    )

    /**
     * The channel id must match the one created in ensureNotificationChannel; setOngoing(false)
     * lets the user dismiss the notification.
     */
    private fun getNotification(): Notification {
        val title = applicationContext.getString(R.string.visits_import_worker_title)
        val text = applicationContext.getString(R.string.visits_import_worker_text)
        return NotificationCompat.Builder(
            applicationContext,
            "visits_importing_channel"
        )
            .setTicker(title)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.visits_import_worker)
            .setContentText(text)
            .setOngoing(false)
            .build()
    }

    /**
     * Notification channels exist only from API 26, so older versions skip creation and
     * NotificationCompat ignores the channel id there.
     */
    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "visits_importing_channel",
                "VISITS IMPORTING",
                NotificationManager.IMPORTANCE_HIGH,
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Runs on every construction, so the channel exists before any notify call.
     */
    init {
        ensureNotificationChannel()
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        return workMode?.let { mode ->
            val work = when (mode) {
                MediaVisitsRepository.Mode.SCAN -> importVisits()
                // deleteNonManual runs first. The links still stored afterwards are then read, the
                // media items with those mediaIds are deleted, and only then does a full import
                // run.
                MediaVisitsRepository.Mode.RESCAN -> visitsMediaRelationDao.deleteNonManual()
                    .andThen(visitsMediaRelationDao.getAll())
                    .flatMapCompletable {
                        val mediaIdList =it.map { it.mediaId }
                        mediaItemDao.deleteWhereIn(mediaIdList)
                            .subscribeOn(Schedulers.io())
                    }.andThen(importVisits())
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError {
                    // Only errors from the RESCAN deletion steps reach this point, because
                    // importVisits turns every error of its own into a failure Result. The
                    // observeOn above delivers the error on the main thread.
                    notificationManager.notify(notificationId, getNotification())
                }
                .observeOn(backgroundScheduler)
            // The outcome is finally delivered on RxWorker's backgroundScheduler.
            work
        } ?: Single.just(ListenableWorker.Result.failure())
    }

    /**
     * Each emission of loadAllImages is synced first, and stored media is reconciled only after
     * that sync completes. Success is returned when the whole chain finishes. Any error posts the
     * notification and becomes a failure Result that carries the error message, which may be null,
     * under FAILURE_KEY.
     */
    private fun importVisits(): Single<ListenableWorker.Result> {

        return mediaFilesImporter.loadAllImages()
            .flatMapCompletable { mediaItems ->
                locationMediaImageMapper.syncMediaItems(mediaItems)
                    .andThen(processMediaItems())
            }
            .doOnError {
                notificationManager.notify(notificationId, getNotification())
            }
            .toSingle { ListenableWorker.Result.success() }
            .onErrorReturn {
                ListenableWorker.Result.failure(
                    Data.Builder()
                        .putString("FAILURE_KEY", it.message)
                        .build()
                )
            }
    }

    /**
     * The event is logged at most once while the stored flag stays unset. The flag is set right
     * after the first log, so later imports skip it.
     */
    private fun trackImportStarted(size: Int) {
        if (preferenceStorage.hasTrackedVisitsImport().not()) {
            visitsTracking.logEvent(ScreenInteractEvent(size))
            preferenceStorage.setTrackedVisitsImport(true)
        }
    }

    /**
     * Reconciles against what the DAO holds after syncing, not against the loaded list; each
     * emission of selectAll triggers one reconciliation.
     */
    private fun processMediaItems(): Completable {
        return mediaItemDao.selectAll()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { mediaItems ->
                reconcileVisits(mediaItems)
            }
    }

    /**
     * Runs both reads on io and zips their results into a Pair, so the reconciler gets visits and
     * links together. countAllVisits yields the visit list here, as the zip function's types show.
     */
    private fun reconcileVisits(mediaItems: List<MediaItemEntry>): Completable {
        return visitsDao.countAllVisits()
            .subscribeOn(Schedulers.io())
            .zipWith(
                visitsMediaRelationDao.getAll()
                    .subscribeOn(Schedulers.io())
                , VisitsZipFunction
            )
            .flatMapCompletable(VisitsReconciler(mediaItems, this))
            .subscribeOn(Schedulers.io())
    }

    private object VisitsZipFunction :
        BiFunction<List<VisitsEntry>, List<VisitsMediaRelationEntry>, Pair<List<VisitsEntry>, List<VisitsMediaRelationEntry>>> {
        override fun apply(
            t1: List<VisitsEntry>,
            t2: List<VisitsMediaRelationEntry>
        ): Pair<List<VisitsEntry>, List<VisitsMediaRelationEntry>> {
            return t1 to t2
        }

    }

    /**
     * Persists one visit converted from an unknown year; previousId is the old row id, and the
     * entry carries the new id and dates.
     */
    private class VisitsUpdateFunction(private val worker: VisitsImportWorker) :
        Function<Pair<String, VisitsEntry>, CompletableSource> {
        override fun apply(t: Pair<String, VisitsEntry>): CompletableSource {
            val (previousId, it) = t

            // If any of the three values is null, nothing is written for that pair and the stream
            // moves on.
            val year = it.year ?: return Completable.complete()
            val startDate = it.startDate ?: return Completable.complete()
            val endDate = it.endDate ?: return Completable.complete()
            return worker.visitsDao.recordVisitDetails(
                previousId,
                it.id,
                year, startDate, endDate
            )
        }

    }

    /**
     * Each apply builds fresh maps from the pair it receives, so no state carries over between
     * calls.
     */
    private class VisitsReconciler(
        private val mediaItems: List<MediaItemEntry>,
        private val worker: VisitsImportWorker
    ) :
        Function<Pair<List<VisitsEntry>, List<VisitsMediaRelationEntry>>, CompletableSource> {
        override fun apply(t: Pair<List<VisitsEntry>, List<VisitsMediaRelationEntry>>): CompletableSource {
            val (visits, visitsMediaRecords) = t
            // visitsMap is both the lookup of stored visits by id and the growing result. Each
            // processed item puts its visit back under visitKey, so later items of the same park
            // and year extend that visit.
            val visitsMap = visits.associateBy { it.id }.toMutableMap()
            // Only visits with no year and no dates can be re-keyed. When several share a park
            // code, associateBy keeps the last one.
            val unknownYearVisits = visits.filter {
                it.year == null && it.startDate == null && it.endDate == null
            }.associateBy { it.parkCode }.toMutableMap()
            val createdVisits = linkedSetOf<VisitsEntry>()
            val visitMediaRelationEntries = mutableListOf<VisitsMediaRelationEntry>()
            val updatedUnknownVisits = mutableListOf<Pair<String, VisitsEntry>>()
            val lonelyVisits = mutableListOf<VisitsEntry>()

            // Media already linked to any visit is skipped, so a rerun adds no duplicate links.
            val storedMedia = visitsMediaRecords.map { it.mediaId }.toSet()
            // An item must have both coordinates non-zero, so lat 0.0 with any lng is dropped. It
            // also needs a non-empty park code.
            mediaItems
                .filterNot { storedMedia.contains(it.referenceUri) }
                .filter { it.lat != 0.0 && it.lng != 0.0 }
                .filter { it.parkCode.isNotEmpty() }
                .forEach {
                    // Park code abcd and year 2020 give the key abcd2020. The key finds a stored
                    // visit only if that visit's id has this form, like the id built in the
                    // unknown-year branch.
                    val visitKey = "${it.parkCode}${it.date.extractYear()}"
                    var date = it.date.removeClockTime()
                    var year = it.date.extractYear()
                    val existingVisit = visitsMap[visitKey]
                    val sameParkNoYear = unknownYearVisits[it.parkCode]

                    val visit = when {
                        // The item is still linked to this visit, and the visit is upserted again
                        // as it stands.
                        existingVisit != null && existingVisit.hasManualDates -> {
                            //we need to keep the dates the same here
                            existingVisit
                        }
                        // Widens the range to cover the item: a visit from day 10 to day 12 plus
                        // an item on day 15 becomes day 10 to day 15. The year is filled in only
                        // when missing.
                        existingVisit != null -> {
                            existingVisit.copy(
                                year = existingVisit.year ?: year,
                                startDate = listOfNotNull(
                                    existingVisit.startDate,
                                    it.date.removeClockTime()
                                ).minOrNull(),
                                endDate = listOfNotNull(
                                    existingVisit.endDate,
                                    it.date.removeClockTime()
                                ).maxOrNull(),

                                )
                        }
                        // The first matching item converts the no-year visit to that year, with id
                        // parkCode plus year. Because the old dates are null, start and end both
                        // become the item's day. Once the visit is removed from unknownYearVisits,
                        // later items of that park and year reach it through visitsMap instead.
                        sameParkNoYear != null -> {
                            val visitID = "${it.parkCode}${year}"
                            val startDate = listOfNotNull(
                                sameParkNoYear.startDate, it.date.removeClockTime()
                            ).minOrNull() ?: date
                            val endDate = listOfNotNull(
                                sameParkNoYear.endDate, it.date.removeClockTime()
                            ).maxOrNull() ?: date
                            val setYear = sameParkNoYear.copy(
                                year = year,
                                startDate = startDate,
                                endDate = endDate,
                                id = visitID
                            )
                            updatedUnknownVisits.add(sameParkNoYear.id to setYear)
                            unknownYearVisits.remove(it.parkCode)
                            setYear
                        }
                        else -> {
                            // Otherwise a new visit starts and ends on the item's day and is
                            // counted for tracking.
                            VisitsEntry(it.parkCode, it.date.extractYear(),
                                it.date.removeClockTime(),
                                it.date.removeClockTime(), 0, false)
                                .also { newvisit ->
                                    lonelyVisits.add(newvisit)
                                }
                        }
                    }

                    visitsMap.put(visitKey, visit)
                    // Converted visits stay out of createdVisits even after later widening,
                    // because they are written through recordVisitDetails under their old id. The
                    // linked set may hold several widened copies of one visit, in the order they
                    // were made.
                    if (updatedUnknownVisits.none { p -> p.second.id == visit.id }) createdVisits.add(visit)
                    visitMediaRelationEntries.add(
                        VisitsMediaRelationEntry(
                            mediaId = it.referenceUri, visitsId = visit.id, isManual = false,
                            hidden = false, favorite = false, cover = false, deleted = false
                        )
                    )
                }

            // Writes run in order: visits are upserted, then converted visits are re-keyed using
            // their latest copy from visitsMap, and the links are inserted last, after the visits
            // they name.
            return worker.visitsDao.upsertAllAsync(createdVisits.toList())
                .andThen(
                    Observable.fromIterable(updatedUnknownVisits.map { (prevId, v) -> prevId to (visitsMap[v.id] ?: v) })
                        .flatMapCompletable(VisitsUpdateFunction(worker))
                )
                .andThen(
                    worker.visitsMediaRelationDao.insertAll(
                        visitMediaRelationEntries
                    )
                )
                .also {
                    // also runs while the Completable is built, before any write, so tracking
                    // happens even if the writes later fail. distinctBy counts each new visit id
                    // once.
                    val importCount = lonelyVisits.distinctBy { v -> v.id }.size

                    worker.trackImportStarted(importCount)
                }
        }

    }

}
