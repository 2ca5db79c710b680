/*
 * Turns typed analytics events into Firebase Analytics log calls, one event kind per method. Each
 * method builds a fresh Bundle and, in most methods, first lets the mapper copy the screen context
 * into it when a context is present. The mapper then adds the event's own fields, and the bundle
 * is logged under a fixed name or under a name taken from the event. The mapper and optional
 * context are fixed at construction, so every event that does include context carries the same
 * screen. The migration and permission paths never add context.
 */
package analytics.events

import analytics2.AnalyticsBundleMapper
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * A null context is allowed: the context fields are then left out of every bundle instead of
 * causing a failure.
 */
class AnalyticsEventLogger(
  private val logBundleProvider: AnalyticsBundleMapper,
  private val context: ScreenContext?,
) : ScreenInjector {

  override fun injectAll() {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
    }
    // A screen view carries only the context fields, so with a null context it is logged with an
    // empty bundle.
    Firebase.analytics.logEvent("screen_view", bundle)
  }

  override fun injectFactory(interactEvent: InteractEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillInteractEvent(bundle, interactEvent)
    }
    Firebase.analytics.logEvent("interact", bundle)
  }

  /**
   * Logged under the same "search" name as injectNavigation; the two differ only in which mapper
   * fill adds the event fields.
   */
  override fun injectAdapter(event: SearchInParkEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillSearchInParkEvent(bundle, event)
    }
    Firebase.analytics.logEvent("search", bundle)
  }

  override fun injectListFactory(event: ShareEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillShareEvent(bundle, event)
    }
    Firebase.analytics.logEvent("share", bundle)
  }

  /**
   * The event's name is stored under the key "feature" instead of being used as the logged event
   * name.
   */
  override fun injectInitializer(event: AnalyticsEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      bundle.putString("feature", event.name)
    }
    Firebase.analytics.logEvent("feature_engage", bundle)
  }

  override fun injectNavigation(event: SearchGlobalEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillSearchGlobalEvent(bundle, event)
    }
    Firebase.analytics.logEvent("search", bundle)
  }

  /**
   * No screen context is added here, and the event supplies the logged name, e.g. a default
   * MigrationStartEvent is logged as "fav_lists_migrations_started".
   */
  override fun injectViewModel(event: NamedEvent) {
    val bundle = Bundle().also { bundle ->
      logBundleProvider.fillMigrationEvent(bundle, event)
    }
    Firebase.analytics.logEvent(event.name, bundle)
  }

  /**
   * Here the event fields are filled before the context, so if the mapper writes the same key in
   * both, the context value is the one left in the bundle.
   */
  override fun injectRouter(event: ScreenInteractEvent) {
    val bundle = Bundle().also { bundle ->
      logBundleProvider.fillVisitInitializeEvent(bundle, event)
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
    }
    Firebase.analytics.logEvent("interact", bundle)
  }

  override fun injectPresenter(audioEvent: AudioEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillAudioEvent(bundle, audioEvent)
    }
    Firebase.analytics.logEvent("audio", bundle)
  }

  /**
   * Logged under the event's own name with a single "granted" flag and no screen context.
   */
  override fun injectState(event: PermissionsEvent) {
    val bundle = Bundle().also {
      it.putBoolean("granted", event.isGranted)
    }
    Firebase.analytics.logEvent(event.name, bundle)
  }

  override fun injectCallbacks(event: OfflineDownloadEvent) {
    val bundle = Bundle().also { bundle ->
      context?.run { logBundleProvider.fillParkContext(bundle, this) }
      logBundleProvider.fillInitialDataLoadingEvent(bundle, event)
    }
    // The logged name comes from the event, either "offline_download_start" or
    // "offline_download_complete".
    Firebase.analytics.logEvent(event.name, bundle)
  }
}
