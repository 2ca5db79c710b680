/*
 * Reports offline-download engagement: download start and completion events each report their park
 * and the matching milestone, and a "Show Offline Data" tap is reported only while the current
 * screen is the park home screen.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import offline.OfflineTracking

class OfflineFeatureEngageObserver(private val tracking: OfflineTracking) : FeatureEngageObserver {

    private var currentContext: ScreenContext? = null

    override fun onSessionEvent(event: OfflineDownloadEvent) {
        when (event) {
            is OfflineDownloadEvent.OfflineDownloadStartEvent -> {
                tracking.trackParkSelected(event.parkCode)
                tracking.trackDownloadStarted()
            }
            is OfflineDownloadEvent.OfflineDownloadCompleteEvent -> {
                tracking.trackParkSelected(event.parkCode)
                tracking.trackDownloadCompleted()
            }
        }
    }

    override fun onPlaybackEvent(event: AudioEvent) = Unit

    override fun onUiEvent(event: InteractEvent) {
        // Taps before any context or on other screens are ignored; the park is reported only when
        // the context has a park code, but the shown milestone still fires without one.
        val context = currentContext ?: return
        when (event.element) {
            "Show Offline Data" -> {
                context.parkCode?.let { tracking.trackParkSelected(it) }
                tracking.trackOfflineDataShown()
            }
        }
    }

    override fun onContextChanged(context: ScreenContext) {
        currentContext = context.screenName.takeIf { it == "Park/Home" }?.let { context }
    }
}
