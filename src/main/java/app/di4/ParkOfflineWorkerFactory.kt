/*
 * Creates the ParkOfflineWorkManager worker, handing it the offline state source, the download
 * queue repository, the downloader and the analytics dispatcher. Only that exact class name
 * produces an instance; every other name returns null, so WorkManager can try another factory.
 */
package app.di4

import EvmeRix.CompositeParkDownloader
import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.park.analytics.AnalyticsDispatcher
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository
import gov.fendabex.mobileapp.feature.offline.ParkOfflineWorkManager
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource

class ParkOfflineWorkerFactory (
    private val offlineStateSource: OfflineStateSource,
    private val parkDownloadingQueueRepository: ParkDownloadingQueueRepository,
    private val downloaderLauncher: CompositeParkDownloader,
    private val downloadTracking: AnalyticsDispatcher
): WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ParkOfflineWorkManager? {
        // Named arguments make the call independent of constructor order, which differs from this
        // class's own parameter order: offlineStateSource is first here but fifth in the call.
        return if (workerClassName == ParkOfflineWorkManager::class.java.name) {
            ParkOfflineWorkManager(
                appContext = appContext,
                workerParameters = workerParameters,
                parkDownloadingQueueRepository = parkDownloadingQueueRepository,
                downloaderLauncher = downloaderLauncher,
                offlineStateSource = offlineStateSource,
                downloadTracking = downloadTracking
            )
        } else null
    }
}
