/*
 * Schedules and runs refreshes of the ParkWidget home-screen widgets through WorkManager.
 * enqueueWidgetWork either cancels all three unique work names when no widgets are placed, or
 * enqueues an immediate one-time run plus daily and hourly periodic runs, all of this same worker.
 * Each run of createWork loads one model from ParkWidgetRepository, writes its fields into every
 * widget's Glance state and then redraws that widget. The widgetInstalled preference is shared
 * state that keeps the tracking calls to the first run that finds widgets.
 */
package gov.fendabex.mobileapp.feature.widget.worker

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.factory5.StateCallback
import app.network2.ConnectivityMonitor
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.widget.data.repository.ParkWidgetRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import park.widget.ParkWidget
import widget.EventsDetailsModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ParkWidgetUpdateWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val parkWidgetRepository: ParkWidgetRepository,
    private val widgetEngageTracking: StateCallback,
    private val sharedPreferenceStorage: AppPreferences
) : RxWorker(appContext, workerParameters) {

    companion object {
        fun enqueueWidgetWork(context: Context): Completable {
            return rxSingle<Unit>(Dispatchers.IO) {
                try {
                    val workManager = WorkManager.getInstance(context)
                    val ids = GlanceAppWidgetManager(context)
                        .getGlanceIds(ParkWidget::class.java)
                    // Cancelling here means that once the last widget is removed, the next call
                    // stops all pending and periodic refreshes.
                    if (ids.isEmpty()) {
                        workManager.cancelUniqueWork("widget_update_immediate")
                        workManager.cancelUniqueWork("widget_update_daily")
                        workManager.cancelUniqueWork("widget_update_hourly")
                        return@rxSingle
                    }

                    val oneTimeRequest = OneTimeWorkRequest.Builder(ParkWidgetUpdateWorker::class.java)
                        .build()

                    // REPLACE drops any queued immediate run, so repeated calls leave at most one
                    // pending.
                    workManager.enqueueUniqueWork(
                        "widget_update_immediate",
                        ExistingWorkPolicy.REPLACE,
                        oneTimeRequest
                    )

                    // Delay until the next midnight
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // At 15:30 the calendar holds 00:00 today, which is already past, so a day is
                    // added and the delay is 8.5 hours; an exact 00:00:00.000 also moves to
                    // tomorrow because of the equals case.
                    if (calendar.timeInMillis <= System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                    val delay = calendar.timeInMillis - System.currentTimeMillis()

                    val dailyRequest = PeriodicWorkRequest.Builder(
                        ParkWidgetUpdateWorker::class.java,
                        24, TimeUnit.HOURS
                    ).setInitialDelay(delay, TimeUnit.MILLISECONDS).build()

                    // CANCEL_AND_REENQUEUE restarts the daily period on every call, so its first
                    // run stays aligned to the coming midnight.
                    workManager.enqueueUniquePeriodicWork(
                        "widget_update_daily",
                        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        dailyRequest
                    )

                    workManager.enqueueUniquePeriodicWork(
                        "widget_update_hourly",
                        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        PeriodicWorkRequest.Builder(
                            ParkWidgetUpdateWorker::class.java,
                            1, TimeUnit.HOURS
                        ).setInitialDelay(1, TimeUnit.HOURS).build()
                    )
                } catch (e: Throwable) {
                    // Scheduling failures are ignored
                }
            }.ignoreElement()
        }
    }

    override fun createWork(): Single<ListenableWorker.Result> {
        // When ConnectivityMonitor.isReduced() is true, the run reports success and does no work.
        if (ConnectivityMonitor.isReduced()) return Single.just(ListenableWorker.Result.success())
        return rxSingle(Dispatchers.Default) {
            val manager = GlanceAppWidgetManager(appContext)
            // A failure listing widgets is treated the same as having no widgets.
            val ids = try {
                manager.getGlanceIds(ParkWidget::class.java)
            } catch (e: Throwable) {
                emptyList()
            }

            if (ids.isEmpty()) return@rxSingle ListenableWorker.Result.success()

            // The flag is set only after both tracking calls, so they fire once per install of the
            // flag.
            if (!sharedPreferenceStorage.widgetInstalled) {
                widgetEngageTracking.onError(null)
                widgetEngageTracking.onStop()
                sharedPreferenceStorage.widgetInstalled = true
            }

            // lastOrError waits for the repository stream to complete and keeps its final
            // emission; an empty stream or an error fails the Single returned from createWork.
            val model = parkWidgetRepository
                .get()
                .lastOrError()
                .subscribeOn(Schedulers.io())
                .await()

            // runCatching isolates each widget, so one failed state write or redraw does not stop
            // the rest, and its error is dropped.
            ids.forEach { id ->
                runCatching {
                    updateAppWidgetState(appContext, id) { prefs ->
                        prefs[EventsDetailsModule.parkNameKey()] = model.parkName
                        prefs[EventsDetailsModule.parkCodeKey()] = model.parkCode
                        // Nullable model fields are stored as an empty string or 0, since a
                        // preference value cannot be null.
                        prefs[EventsDetailsModule.parkImageKey()] = model.parkImage ?: ""
                        prefs[EventsDetailsModule.distanceKey()] = model.distance
                        prefs[EventsDetailsModule.parkDesignationKey()] = model.parkDesignation ?: ""
                        prefs[EventsDetailsModule.weatherHighKey()] = model.weatherHigh ?: ""
                        prefs[EventsDetailsModule.weatherLowKey()] = model.weatherLow ?: ""
                        prefs[EventsDetailsModule.weatherImageKey()] = model.weatherImage ?: 0
                    }
                    // The redraw runs after the state write, so it reads the new values.
                    ParkWidget().update(appContext, id)
                }
            }
            // Success is reported even if some widgets failed inside runCatching.
            ListenableWorker.Result.success()
        }
    }
}
