/*
 * A WorkManager job that turns fresh news and alert data into prepared notifications. When both
 * the app preference and system notifications are on, it checks all-park news first. For each
 * favorite park with a code, it then reads that park's settings and loads alerts or park news for
 * each flag that is on. A response that is neither first-time nor cached is built by
 * NotificationHelper and queued in NPSApp.pendingEvents under a new ID taken from the shared
 * NPSApp.notificationID counter.
 */
package gov.fendabex.mobileapp.notifications.service

import alerts.AlertsRepository
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.news3.NewsRepository
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notifications.ParkNotificationsRepository
import app.preferences.AppPreferences
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Consumer

/**
 * The repositories and preferences are constructor arguments, so WorkManager needs a factory that
 * supplies them beyond Context and WorkerParameters.
 */
class NotificationWorker(private val appContext: Context, workerParams: WorkerParameters
                         , private val sharedPreferencesStorage: AppPreferences
                         , private val newsInteractor: NewsRepository
                         , val parkInteractor: AlertsRepository
                         , val notificationsInteractor: ParkNotificationsRepository)
    : CoroutineWorker(appContext, workerParams) {
    /**
     * Assigned in the trailing init block, which runs during construction and therefore before
     * doWork.
     */
    private val notificationManager: NotificationManagerCompat

    override suspend fun doWork(): Result {
        try {
            // True when the system allows this app's notifications; work proceeds only if this
            // value and the app preference are both true.
            val notEnabled = notificationManager.areNotificationsEnabled()
            if (sharedPreferencesStorage.isNotificationEnabled && notEnabled) {
                observeNews()
                notificationsInteractor.getFavoriteParks()
                        .subscribe(
                            Consumer { t ->
                                for (parks in t) {
                                    // Entries with an empty park code are skipped, since every
                                    // later lookup is keyed by that code.
                                    if (parks.parkCode.isNotEmpty())
                                    {
                                        var notificationsDataResponse: NotificationsDataResponse? = null
                                        // The result is a count; hasPark is true for any value
                                        // above zero and is passed into each tap intent for this
                                        // park.
                                        parkInteractor.loadOfflinePark(parks.parkCode)
                                                .subscribe(
                                                { saved ->
                                                    val hasPark: Boolean = saved > 0
                                                    // If the settings are missing or fail to load,
                                                    // notificationsDataResponse stays null, and this
                                                    // park gets no alert or news notification.
                                                    notificationsInteractor.getParkNotifications(parks.parkCode)
                                                        .onErrorResumeWith { ignoreError(it) }
                                                        .subscribe(Consumer { t -> notificationsDataResponse = t })
                                                    if(notificationsDataResponse != null)
                                                    {
                                                        // Each flag gates its own notification
                                                        // independently, so a park can get alerts, news,
                                                        // both or neither.
                                                        if (notificationsDataResponse!!.alertsNotificationsOn)
                                                            notifyAlerts(parks,hasPark)
                                                        if (notificationsDataResponse!!.eventsNotificationsOn) {
                                                            // Events notifications are not sent.
                                                        }
                                                        if (notificationsDataResponse!!.newsNotificationsOn)
                                                            notifyNews(parks, hasPark)
                                                    }
                                                }, { })
                                    }
                                }
                            }, Consumer<Throwable> { })
            }
            // Success is reported whenever setup does not throw synchronously, including when the
            // settings stop the work early; errors inside subscriptions go to their empty handlers
            // instead.
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    private fun observeNews() {
        // A null from latestNews skips this check; news counts as new only when it is neither the
        // first load nor served from cache.
        newsInteractor.latestNews()?.onErrorResumeWith { ignoreNewsFetchError(it) }?.subscribe(Consumer { newsResponse ->
            if (!newsResponse.isFirstTime && !newsResponse.isCached) {
                val data = NotificationData()
                data.contentTitle = appContext.getString(R.string.notif_title_all_park_news)
                data.contentText = appContext.getString(R.string.notif_desc_all_park_news)

                // The shared counter is incremented before use: if it holds 4, this notification
                // gets ID 5, which also keys its pending event.
                NPSApp.notificationID = NPSApp.notificationID + 1
                data.notificationID = NPSApp.notificationID

                // Each pending event is a single-entry map from the notification ID to the built
                // notification.
                val hm: HashMap<Int, Any> = HashMap()
                hm[NPSApp.notificationID] = NotificationHelper.buildNotification(appContext,data,null,null
                        , NotificationHelper.createPriroTixIntent(appContext,1,null,null,null
                                                                                    ,true,null))
                NPSApp.pendingEvents.add(hm)
            }
        })
    }

    /**
     * Runs once per favorite park with alerts on; the park name goes into the message as plain
     * text, and the tap intent carries the code, name, hasPark and the alerts response.
     */
    private fun notifyAlerts(parks: UserList.Entry,hasPark : Boolean) {
        parkInteractor.loadAlerts(parks.parkCode)
            .onErrorResumeWith { ignoreAlertFetchError(it) }
            .subscribe(Consumer {alertsResponse ->
                if (!alertsResponse.isFirstTime && !alertsResponse.isCached) {
                    val data = NotificationData()
                    data.contentTitle = appContext.getString(R.string.notif_title_park_alerts)
                    data.contentText = appContext.getString(R.string.notif_desc_park_alerts
                        , ContentFormatter.toPlainTextOrEmpty(parks.itemName))

                    NPSApp.notificationID = NPSApp.notificationID + 1
                    data.notificationID = NPSApp.notificationID

                    val hm: HashMap<Int, Any> = HashMap()
                    hm[NPSApp.notificationID] = NotificationHelper.buildNotification(appContext,data,parks.parkCode,parks.itemName
                        , NotificationHelper.createPriroTixIntent(appContext,2,parks.parkCode,parks.itemName
                            ,hasPark,false,alertsResponse))
                    NPSApp.pendingEvents.add(hm)
                }
        })
    }
    /**
     * Same flow as notifyAlerts but for park news; here the tap intent receives no response
     * object.
     */
    private fun notifyNews(parks: UserList.Entry, hasPark : Boolean) {
        newsInteractor.parkNews(parks.parkCode)
                .onErrorResumeWith { ignoreNewsQueueError(it) }
                .subscribe(Consumer { newsResponse ->
                if (!newsResponse.isFirstTime && !newsResponse.isCached) {
                    val data = NotificationData()
                    data.contentTitle = appContext.getString(R.string.notif_title_park_news)
                    data.contentText = appContext.getString(R.string.notif_desc_park_news
                        , ContentFormatter.toPlainTextOrEmpty(parks.itemName))

                    NPSApp.notificationID = NPSApp.notificationID + 1
                    data.notificationID = NPSApp.notificationID

                    val hm: HashMap<Int, Any> = HashMap()
                    hm[NPSApp.notificationID] = NotificationHelper.buildNotification(appContext,data,parks.parkCode,parks.itemName
                        , NotificationHelper.createPriroTixIntent(appContext,1,parks.parkCode,parks.itemName
                            ,hasPark,false,null))
                    NPSApp.pendingEvents.add(hm)
                }
        })
    }

    companion object {
        // Fallback sources that never signal, so upstream errors are swallowed.
        private fun ignoreNewsFetchError(it: SingleObserver<*>) {}

        private fun ignoreAlertFetchError(it: SingleObserver<*>) {}

        private fun ignoreNewsQueueError(it: SingleObserver<*>) {}
        /**
         * The Maybe variant, used only for the per-park settings lookup.
         */
        private fun ignoreError(notificationsDataResponseMaybe: MaybeObserver<*>) {}
    }

    init {
        // applicationContext comes from the worker base class, which is already constructed when
        // this block runs.
        notificationManager = NotificationManagerCompat.from(applicationContext)
    }
}
