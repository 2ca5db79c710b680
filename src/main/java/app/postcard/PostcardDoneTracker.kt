/*
 * Sends postcard-done screen analytics: startTracking opens a scope for a park code, onSave and
 * onShare add events to it, and stopTracking calls injectAll; calls made before startTracking do
 * nothing.
 */
package app.postcard

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class PostcardDoneTracker(
  private val analyticsLogger: AnalyticsTracker,
) : PlacesRouter {

  private var trackedEvent: ScreenInjector? = null

  override fun startTracking(parkCode: String) {
    // Calling this again replaces the scope without injectAll on the old one.
    trackedEvent = analyticsLogger.createScope(
      ScreenContext(
        screenName = "Park/Postcard/Done",
        parkCode = parkCode,
        null,
        entityType = ResourceType.fromValue(""),
        false,
      ),
    )
  }

  override fun stopTracking() {
    trackedEvent?.injectAll()
  }

  override fun onSave() {
    trackedEvent?.injectFactory(InteractEvent("Save", null))
  }

  override fun onShare() {
    trackedEvent?.injectFactory(InteractEvent("Share", null))
  }
}
