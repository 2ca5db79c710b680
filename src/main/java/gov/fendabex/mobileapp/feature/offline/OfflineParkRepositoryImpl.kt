/*
 * Queues parks for offline download and cancels them, keeping a park queue, a storage row and one
 * shared WorkManager chain named PARK_OFFLINE_SYNCHRONIZATION in step. download stores the row,
 * enqueues the park and appends a worker. cancel drops the park, removes its data and re-appends
 * workers for the parks still queued, because cancelling the named chain stops every one of them.
 */
package gov.fendabex.mobileapp.feature.offline

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.park.data.OfflineParkRepository
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class OfflineParkRepositoryImpl(
    private val context: Context,
    private val offlineParkRemover: ParkOfflineRemover,
    private val parksOfflineStorageDao: ParksOfflineStorageDao,
    private val parkDownloadingQueueRepository: ParkDownloadingQueueRepository
) : OfflineParkRepository {

    private fun scheduleQueuedDownloads() {
        parkDownloadingQueueRepository.getQueue().forEach { scheduleSynchronization(it) }
    }

    private fun scheduleSynchronization(queueItem: ParkDownloadingQueueRepository.QueueParkInfo) {
        val settings = Data.Builder()
            .putString("parkName", queueItem.parkName)
            .putString("parkCode", queueItem.parkCode)
            .build()
        // The worker runs only with a connected network and storage not low. When the expedited
        // quota is used up, it runs as ordinary work.
        val workRequest = OneTimeWorkRequest.Builder(ParkOfflineWorkManager::class.java)
            .setInputData(settings)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .build()

        // APPEND_OR_REPLACE adds this request after the earlier ones under the same name, so parks
        // download one after another. It starts a fresh chain when the old one has failed or been
        // cancelled.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "PARK_OFFLINE_SYNCHRONIZATION",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
    }

    /**
     * The WorkManager cancel and the dequeue happen at call time. The data removal runs only once
     * the returned Completable is subscribed.
     */
    override fun cancel(parkCode: String): Completable {
        if (parkDownloadingQueueRepository.getQueue().any { it.parkCode == parkCode }) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("PARK_OFFLINE_SYNCHRONIZATION")
        }
        parkDownloadingQueueRepository.dequeue(parkCode)
        // Removal errors are swallowed, so the rescheduling in doFinally still runs and callers
        // always see completion.
        return offlineParkRemover.removeParkData(parkCode)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { scheduleQueuedDownloads() }
    }

    override fun download(parkCode: String, parkName: String) {
        // A park already in the queue is ignored, so a repeated request adds no second worker.
        if (parkDownloadingQueueRepository.getQueue().any { it.parkCode == parkCode })
            return

        // subscribe starts the insert on the io scheduler and returns at once. The next let drops
        // its Disposable, so queueing and scheduling do not wait for the row.
        ParkOfflineStorage()
            .copy(parkCode = parkCode)
            .let(parksOfflineStorageDao::insertStorageOrIgnore)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .let { ParkDownloadingQueueRepository.QueueParkInfo(parkCode, parkName, false) }
            .also(parkDownloadingQueueRepository::enqueue)
            .let { scheduleSynchronization(it) }
    }

    companion object
}
