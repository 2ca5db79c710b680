/*
 * Application class that builds the dependency component and, once created, starts the app's
 * long-running background streams. It watches theme mode, network state and widget work, and hooks
 * analytics to location and feature-engagement observers. Network changes are debounced and turned
 * into global toasts. Process start and stop events toggle a shared background flag and refresh
 * geofence alarms. A complete memory trim releases the park container store.
 */
package gov.fendabex.mobileapp

import analytics2.AnalyticsBundleMapper
import analytics2.AnalyticsTracker
import appcontext.AppContextHolder
import base.ComponentApplication
import base.Subcomponent
import feedback.data.ConfigurationModeRepository
import app.di.AppComponent as DaggerAppComponent
import app.error2.AppErrorEvent
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler
import gov.fendabex.mobileapp.feature.widget.worker.ParkWidgetUpdateWorker
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import initialization.DataInitializationHandlers
import app.park4.ParkLocationSource
import app.network2.ConnectivityMonitor
import app.network2.ConnectivityMonitor.ConnectionState
import app.review.ReviewRequester
import reviewcallbacks.ReviewLifecycleCallbackWrapper
import app.error.ScreenListener.Screen
import app.theme.ThemeManager
import toast.ToastManager
import app.tracking.listeners.CompositeFeatureEngageObserver

import android.content.ComponentCallbacks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import com.google.ar.core.ArCoreApk

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

open class NPSApp : ComponentApplication(), Configuration.Provider, LifecycleObserver {

  @Inject lateinit var workerConfiguration: Configuration

  @Inject lateinit var lazyDataInitializationHandlers: DataInitializationHandlers

  @Inject lateinit var parkContainerStore: ParkContainerStore

  @Inject lateinit var reviewLifecycleCallbackWrapper: ReviewLifecycleCallbackWrapper

  @Inject lateinit var reviewRequester: ReviewRequester

  @Inject lateinit var locationService: ParkLocationSource

  @Inject lateinit var analyticsLogger: AnalyticsTracker

  @Inject lateinit var logBundleProvider: AnalyticsBundleMapper

  @Inject lateinit var observable: CompositeFeatureEngageObserver

  @Inject lateinit var parkSafetyNotificationManager: GeofenceAlarmScheduler

  @Inject lateinit var configurationModeRepository: ConfigurationModeRepository

  /**
   * Returns the Lifecycle.State enum name, which the start and stop handlers compare against the
   * strings "CREATED" and "STARTED".
   */
  private fun getLifecycleState(): String = ProcessLifecycleOwner.get().lifecycle.currentState.name

  private fun checkArCoreAvailability() {
    ArCoreApk
      .getInstance()
      .checkAvailabilityAsync(
        this,
        { availability: ArCoreApk.Availability? ->
          handleArCoreAvailability(availability)
        },
      )
  }

  private fun handleArCoreAvailability(availability: ArCoreApk.Availability?) {
  }

  /**
   * Read lazily the first time WorkManager asks for it, so workerConfiguration must already be
   * injected by then.
   */
  override val workManagerConfiguration: Configuration by lazy { workerConfiguration }

  override fun createComponent(): Subcomponent = DaggerAppComponent.factory().create(this)

  override fun onCreate() {
    // Everything below reads lateinit injected fields, so they must be set by the time
    // super.onCreate() returns, or access throws.
    super.onCreate()
    ProcessLifecycleOwner
      .get()
      .lifecycle
      .addObserver(this)
    AppContextHolder.initialize(applicationContext)
    checkArCoreAvailability()
    // Checked once at startup, so review callbacks are registered only if a review is due when the
    // process starts.
    if (reviewRequester.shouldRequest()) {
      registerActivityLifecycleCallbacks(reviewLifecycleCallbackWrapper)
    }
    // Replaces RxJava's default handler, which would crash the app on undeliverable errors.
    RxJavaPlugins.setErrorHandler { throwable ->
      if (throwable is UndeliverableException) {
        Timber.w(throwable, "Undeliverable RxJava error")
      } else {
        Timber.e(throwable, "Unhandled RxJava error")
      }
    }

    ThemeManager
      .observeMode(applicationContext)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe()

    logBundleProvider.observeLocation(locationService)
    analyticsLogger.setObserver(observable)
    ConnectivityMonitor.init(applicationContext)
    // With the 1500 ms debounce, a state is delivered only after 1.5 s with no newer state, so
    // rapid flapping gives one toast.
    ConnectivityMonitor
      .observeState()
      .debounce(1500L, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { currentStatus -> handleNetworkStatus(currentStatus) }
    ParkWidgetUpdateWorker
      .enqueueWidgetWork(applicationContext)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe()
    // Any log calls made before this line find no planted tree and are dropped.
    Timber.plant(Timber.DebugTree())
  }

  /**
   * Any state other than Connected.Reduced clears the low-data toast. A reduced connection maps
   * its reason to an error type and shows it on the GlobalNetwork screen.
   */
  private fun handleNetworkStatus(status: ConnectionState) {
    if (status !is ConnectionState.Connected.Reduced) {
      ToastManager.onLowDataModeDisabled()
      return
    }
    val reason = status.reason
    val errorType: AppErrorEvent.ErrorType =
      when (reason) {
        ConnectionState.RestrictionReason.Satellite ->
          AppErrorEvent.ErrorType.UltraConstrainedNetworkDetected
        ConnectionState.RestrictionReason.RestrictBackground ->
          AppErrorEvent.ErrorType.LowDataModeEnabled
      }
    val errorEvent =
      AppErrorEvent(
        Screen.GlobalNetwork,
        errorType,
      )
    ToastManager.showErrorToast(errorEvent)
  }

  override fun onTrimMemory(level: Int) {
    // Only TRIM_MEMORY_COMPLETE frees the store; lower trim levels go straight to the superclass.
    if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
      parkContainerStore.release()
    }
    super.onTrimMemory(level)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackgrounded() {
    // At ON_STOP the process lifecycle is expected to be CREATED, so the flag is set only if the
    // state matches that name.
    if (getLifecycleState() == "CREATED") {
      inBackground = true
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onAppForegrounded() {
    if (getLifecycleState() == "STARTED") inBackground = false
    // Alarms are refreshed on every start, even when the state check above fails.
    parkSafetyNotificationManager.refreshAlarms()
  }

  companion object StaticAccess {
    /**
     * Private to this companion and written only by the two lifecycle handlers.
     */
    private var inBackground = false
    var label: String = ""
    var pendingLimit = 100
    var notificationID = 0
    val pendingEvents: Queue<HashMap<Int, Any>> = LinkedList<HashMap<Int, Any>>()
  }
}
