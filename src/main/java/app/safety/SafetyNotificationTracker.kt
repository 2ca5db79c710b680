/*
 * Sends safety notification events to an analytics scope that startSession creates for a park code
 * and entity. Until startSession has run, every event method does nothing because the session is
 * null. A later startSession replaces the scope, so later events go to the new one.
 */
package app.safety

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

/**
 * Logs safety notification events to the analytics session started for a park entity.
 */
class SafetyNotificationTracker(
  private val analyticsLogger: AnalyticsTracker
) : SafetyNotificationListener {

  private var session = null as ScreenInjector?

  override fun startSession(parkCode: String, entity: ParkEntity) {
    // The context is tagged with the resource type resolved from the "Safety Notification" label.
    val scopeCtx = ScreenContext(
      null,
      parkCode,
      entity,
      ResourceType.fromLabel("Safety Notification"),
      false
    )
    session = analyticsLogger.createScope(scopeCtx)
  }

  override fun onTapBeyond2Km() {
    // Each handler injects one fixed-name event. The distance bucket is chosen by whoever calls
    // it, not here.
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Tap ≥ 2 km"))
  }

  override fun onShown() {
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Shown"))
  }

  override fun onTapWithin500m() {
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Tap < 500 m"))
  }

  override fun onTapWithin2Km() {
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Tap < 2 km"))
  }

  override fun onScheduled() {
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Scheduled"))
  }

  override fun onTapDistanceUnknown() {
    session?.injectInitializer(AnalyticsEvent("Safety Notification - Tap (distance unknown)"))
  }
}
