/*
 * Constructs ParkWidgetUpdateWorker for the one class name it recognises, passing in the widget
 * repository, the StateCallback held as widgetEngageTracking and the preferences. Any other name
 * returns null.
 */
package app.di4

import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.preferences.AppPreferences
import app.factory5.StateCallback
import gov.fendabex.mobileapp.feature.widget.worker.ParkWidgetUpdateWorker
import gov.fendabex.mobileapp.widget.data.repository.ParkWidgetRepository

class ParkWidgetWorkerFactory(
    private val parkWidgetRepository: ParkWidgetRepository,
    private val widgetEngageTracking: StateCallback,
    private val sharedPreferenceStorage: AppPreferences,

) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ParkWidgetUpdateWorker? {
        return when (workerClassName) {

            // The match uses Class.getName, the fully qualified name that WorkManager stores with
            // enqueued work. Moving or renaming the worker class therefore changes the key that
            // requests already in the queue still carry.
            ParkWidgetUpdateWorker::class.java.name -> ParkWidgetUpdateWorker(
                appContext = appContext,
                workerParameters = workerParameters,
                parkWidgetRepository = parkWidgetRepository,
                widgetEngageTracking = widgetEngageTracking,
                sharedPreferenceStorage = sharedPreferenceStorage
            )

            else -> null
        }
    }
}
