/*
 * Runs one park's offline download as a foreground WorkManager worker, reading parkCode and
 * parkName from its input data. createWork refuses to start on a reduced connection. Otherwise it
 * subscribes to the park's offline state to drive the progress and finished notifications, then
 * races the download against a satellite-restriction watcher. The queue repository is updated at
 * each stage. The reload flag is cleared when the download subscribes, and the park is dequeued on
 * completion or error. onStopped flags the park for reload unless the connection is limited.
 */
package gov.fendabex.mobileapp.feature.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.work.ListenableWorker.Result
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.core.app.NotificationCompat
import androidx.work.rxjava3.RxWorker
import app.network2.ConnectivityMonitor
import app.network2.ConnectivityMonitor.ConnectionState
import app.network2.ConnectivityMonitor.ConnectionState.RestrictionReason
import app.network2.reasonOf
import app.park.analytics.AnalyticsDispatcher
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import analytics.events.OfflineDownloadEvent as OfflineEvent
import EvmeRix.CompositeParkDownloader
import java.util.Objects

class ParkOfflineWorkManager(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val parkDownloadingQueueRepository: ParkDownloadingQueueRepository,
    private val downloaderLauncher: CompositeParkDownloader,
    private val offlineStateSource: OfflineStateSource,
    private val downloadTracking: AnalyticsDispatcher,
) : RxWorker(
    appContext,
    workerParameters,
) {
    /**
     * Set just before the download starts; the duration logged on completion is measured from it.
     */
    private var startTimeMillis = 0L
    private val notificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Shown once the park content is stored offline.
    private fun buildFinishedNotification(): Notification {
        // Not ongoing, so the user can dismiss it; tapping it fires the same content intent as the
        // progress notification.
        val title = applicationContext.getString(R.string.notification_finished_title)

        val desc = applicationContext.getString(
            R.string.notification_description_pending,
            parkName,
        )

        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setTicker(title)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_stat_notify_download_location)
            .setContentText(desc)
            .setContentIntent(contentIntent.value)
            .setOngoing(false)
            .build()
    }

    // Shown when the download could not be completed.
    private fun buildFailedNotification(): Notification {
        val title = applicationContext.getString(R.string.notification_loaded, parkName)
        val desc = applicationContext.getString(R.string.notification_description_success)

        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setTicker(title)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_stat_notify_download_location)
            .setContentText(desc)
            .setContentIntent(contentIntent.value)
            .setOngoing(false)
            .build()
    }

    init {
        // On API 26+ a channel must exist before anything is posted to it, so it is created while
        // the worker is constructed.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Below API 26 there are no channels, and NotificationCompat ignores the channel id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val list = NotificationChannel(
                CHANNEL_ID,
                "Offline Park Loader Notifications",
                NotificationManager.IMPORTANCE_LOW,
            )

            notificationManager.createNotificationChannel(list)
        }
    }

    /**
     * Marker error that lets onErrorReturn tell a satellite abort apart from other download
     * errors.
     */
    private class SatelliteRequiredException : Exception()

    /**
     * Holds the offline-state subscription so it can be cancelled on error or stop.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both are null if the work request did not supply them; createWork then fails at once.
     */
    private val parkName: String? = inputData.getString("parkName")
    private val parkCode: String? = inputData.getString("parkCode")

    companion object {
        private const val CHANNEL_ID = "park_loader_channel"
    }

    private val downloadingText: String =
        applicationContext.getString(R.string.park_loading_with_name, parkName)

    /**
     * Lazy, so the PendingIntent is created only when a notification is first built and is then
     * reused.
     */
    private val contentIntent = lazy {
        createContentIntent(appContext)
    }

    private fun buildProgressNotification(
        progress: Int,
    ): Notification {
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setTicker(downloadingText)
            .setContentTitle(downloadingText)
            .setContentText("$progress%")
            .setContentIntent(contentIntent.value)
            .setSmallIcon(R.drawable.ic_stat_notify_download_location)
            .setProgress(100, progress, false)
            .setOngoing(true)
            .build()
    }

    /**
     * The ids are derived from the park's code and name, so each park has its own notifications
     * and a later run for the same park replaces them.
     */
    private val downloadingNotificationId: Int = Objects.hash(
        parkCode,
        parkName,
    )

    /**
     * The "successful" and "failure" prefixes keep the finished and failed ids apart from the
     * progress id and from each other.
     */
    private val finishedNotificationId: Int = Objects.hash(
        "successful",
        parkCode,
        parkName,
    )

    private val failedNotificationId: Int = Objects.hash(
        "failure",
        parkCode,
        parkName,
    )

    /**
     * Loading refreshes the progress notification, and Existed swaps it for the finished one. Any
     * other state leaves the notifications as they are.
     */
    private fun updateNotificationForState(state: ParkOfflineState) {
        if (state is ParkOfflineState.Loading) {
            val notification = buildProgressNotification(state.progress)
            notificationManager.notify(downloadingNotificationId, notification)
            return
        }

        if (state is ParkOfflineState.Existed) {
            notificationManager.cancel(downloadingNotificationId)
            notificationManager.notify(finishedNotificationId, buildFinishedNotification())
        }
    }

    /**
     * Used with filter plus firstOrError, so the state stream ends at the first Existed value.
     */
    private object ExistedStatePredicate : Predicate<ParkOfflineState> {
        override fun test(t: ParkOfflineState): Boolean {
            return t is ParkOfflineState.Existed
        }
    }

    /**
     * True only when the connection's restriction reason is Satellite.
     */
    private object SatelliteStatusPredicate : Predicate<ConnectionState> {
        override fun test(t: ConnectionState): Boolean {
            return reasonOf(t) == RestrictionReason.Satellite
        }
    }

    /**
     * Turns the first satellite state into an error, so the race in createWork ends in
     * onErrorReturn.
     */
    private object SatelliteErrorFunction : Function<ConnectionState, SingleSource<Result>> {
        override fun apply(t: ConnectionState): SingleSource<Result> {
            return Single.error(SatelliteRequiredException())
        }
    }

    private fun createContentIntent(
        context: Context,
    ): PendingIntent {
        val nextIntent =
            Intent(context, PriroTixActivity::class.java)

        // The random request code keeps separate PendingIntents from replacing one another. From
        // API 31 a mutability flag is required, so FLAG_MUTABLE is set there.
        return PendingIntent.getActivity(
            context,
            kotlin.random.Random.nextInt(),
            nextIntent,
            (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }) or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    private fun updateForeground() {
        // From API 29 the foreground service type is declared as data sync. Both branches start at
        // 0% under the progress id, so later progress updates replace the same notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setForegroundAsync(
                ForegroundInfo(
                    downloadingNotificationId,
                    buildProgressNotification(0),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                )
            )
        } else {
            setForegroundAsync(
                ForegroundInfo(
                    downloadingNotificationId,
                    buildProgressNotification(0),
                )
            )
        }
    }

    override fun createWork(): Single<Result> {
        // Without both inputs the work fails and the queue is not touched.
        if (parkCode == null || parkName == null) {
            return Single.just(Result.failure())
        }

        val connectivity = ConnectivityMonitor.instance

        // On a reduced connection the park leaves the queue and the failure notification is
        // posted, without promoting the worker to foreground.
        if (connectivity.isReduced()) {
            parkDownloadingQueueRepository.dequeue(parkCode)
            notificationManager.notify(failedNotificationId, buildFailedNotification())
            return Single.just(Result.failure())
        }

        // Promotes the worker to foreground before the long download starts.
        updateForeground()

        // This subscription is independent of the returned Single and only drives notifications
        // and dequeuing. Once the stored state becomes Existed, the park is dequeued. If the
        // stream errors, or completes without Existed (firstOrError then errors), the park is
        // dequeued and the failure is shown.
        offlineStateSource
            .observe(parkCode)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                updateNotificationForState(it)
            }
            .filter(ExistedStatePredicate)
            .firstOrError()
            .subscribe(
                {
                    parkDownloadingQueueRepository.dequeue(parkCode)
                },
                {
                    parkDownloadingQueueRepository.dequeue(parkCode)
                    notificationManager.notify(failedNotificationId, buildFailedNotification())
                },
            )
            .let { disposables.add(it) }

        downloadTracking.logEvent(
            OfflineEvent.OfflineDownloadStartEvent(parkCode)
        )
        startTimeMillis = System.currentTimeMillis()

        // downloadAll is turned into a Single via toSingle. On completion it logs the duration and
        // yields success.
        val downloadJob = downloaderLauncher
            .downloadAll(parkCode)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Clears the reload flag only when the download is actually subscribed, so
                // getStatus can then report the first entry as Downloading.
                parkDownloadingQueueRepository.setReloadStatus(parkCode, false)
            }
            .toSingle {
                // Example: startTimeMillis 1,000 and completion at 61,000 log a duration of 60000.
                val executionTime =
                    (System.currentTimeMillis() - startTimeMillis).toInt()

                downloadTracking.logEvent(
                    OfflineEvent.OfflineDownloadCompleteEvent(
                        parkCode = parkCode,
                        duration = executionTime
                    )
                )
                Result.success()
            }

        // Errors out as soon as the connection reports a satellite restriction.
        val satelliteJob = connectivity
            .observeState()
            .filter(SatelliteStatusPredicate)
            .firstOrError()
            .flatMap(SatelliteErrorFunction)

        // ambArray keeps whichever source signals first and disposes the other. A finished
        // download ends the satellite watch, and a satellite state cancels the download. On any
        // error the state subscription is cleared, the park is dequeued and the failure is posted.
        // Only SatelliteRequiredException maps to Result.failure(); every other error maps to
        // Result.success().
        return Single.ambArray(
            downloadJob,
            satelliteJob,
        ).onErrorReturn {
            disposables.clear()
            parkDownloadingQueueRepository.dequeue(parkCode)
            notificationManager.notify(failedNotificationId, buildFailedNotification())
            when (it) {
                is SatelliteRequiredException -> Result.failure()
                else -> Result.success()
            }
        }
    }

    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // Below API 31 the method returns an already completed future holding the 0% progress
        // notification.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            super.getForegroundInfoAsync()
        } else {
            SettableFuture.create<ForegroundInfo>().apply {
                set(
                    ForegroundInfo(
                        downloadingNotificationId,
                        buildProgressNotification(0),
                    )
                )
            }
        }
    }

    /**
     * Called when WorkManager stops the work. Unless the connection is limited, the park is
     * flagged for reload, so getStatus reports it as Queued instead of Downloading. Clearing the
     * disposables then stops notification updates and dequeuing from the state stream.
     */
    override fun onStopped() {
        super.onStopped()

        val connectivity = ConnectivityMonitor.instance

        val connectionState = connectivity.currentState

        if (!connectionState.isLimited()) {
            parkDownloadingQueueRepository.setReloadStatus(parkCode, true)
        }

        disposables.clear()
    }
}
