/*
 * Sends postcard screen analytics: startTracking opens a scope for a park code, onAutomatic and
 * onManual add events to it, and stopTracking calls injectAll; calls made before startTracking do
 * nothing.
 */
package app.postcard

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class PostcardTracker(
  private val analyticsLogger: AnalyticsTracker,
) : ParkPostcardTracking {
  private var trackedEvent: ScreenInjector? = null

  override fun startTracking(parkCode: String) {
    trackedEvent = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Park/Postcard",
        parkCode = parkCode,
        null,
        entityType = ResourceType.fromValue(""),
        false,
      ),
    )
  }

  override fun stopTracking() {
    // The scope stays set after this, so later events still reach it.
    trackedEvent?.injectAll()
  }

  override fun onAutomatic() {
    trackedEvent?.injectFactory(InteractEvent("Automatic", null))
  }

  override fun onManual() {
    trackedEvent?.injectFactory(InteractEvent("Manual", null))
  }
}
