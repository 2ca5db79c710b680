/*
 * Hosts the park Glance widget and, on each widget update broadcast, enqueues a one-time
 * WorkManager job that runs ParkWidgetUpdateWorker. Each receiver object creates the widget
 * instance once and returns it from glanceAppWidget. The worker class is resolved lazily on the
 * first update.
 */
package gov.fendabex.mobileapp.widget.presentation

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import gov.fendabex.mobileapp.feature.widget.worker.ParkWidgetUpdateWorker
import park.widget.ParkWidget

class ParkWidgetReceiver: GlanceAppWidgetReceiver() {

  private val widgetStore = ParkWidget()
  override val glanceAppWidget: GlanceAppWidget
    get() = widgetStore

  val workerClass by lazy {
    resolveWorkerClass()
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // Super runs first so the Glance receiver's own update handling still happens before the work
    // request is queued.
    super.onUpdate(context, appWidgetManager, appWidgetIds)
    val workRequest = OneTimeWorkRequest
      .Builder(workerClass)
      .build()
    // No unique-work name is used, so every update call adds a separate request, and repeated
    // updates can queue several runs.
    WorkManager
      .getInstance(context)
      .enqueue(workRequest)
  }

  private fun resolveWorkerClass(): Class<out ListenableWorker> =
    ParkWidgetUpdateWorker::class.java

  companion object
}
