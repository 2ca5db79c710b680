/*
 * Builds NotificationWorker with the preferences, news, alerts and notifications repositories it
 * receives, matching on the worker's fully qualified class name. Any other name yields null, which
 * DelegatingWorkerFactory treats as not handled and passes on to the next factory.
 */
package app.di4

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.news3.NewsRepository
import app.notifications.ParkNotificationsRepository
import app.preferences.AppPreferences
import alerts.AlertsRepository
import gov.fendabex.mobileapp.notifications.service.NotificationWorker

class NotificationWorkerFactory(
    private val sharedPreferenceStorage: AppPreferences,
    private val newsInteractor: NewsRepository,
    private val parkInteractor: AlertsRepository,
    private val notificationsInteractor: ParkNotificationsRepository

) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        // The declared return type is the broad ListenableWorker?, while several sibling factories
        // narrow it to their own worker type; both forms validly override createWorker.
        return when (workerClassName) {
            NotificationWorker::class.java.name ->
                NotificationWorker(
                    appContext = appContext,
                    workerParams = workerParameters,
                    sharedPreferencesStorage = sharedPreferenceStorage,
                    newsInteractor = newsInteractor,
                    parkInteractor = parkInteractor,
                    notificationsInteractor = notificationsInteractor
                )

            else -> null
        }
    }
}
