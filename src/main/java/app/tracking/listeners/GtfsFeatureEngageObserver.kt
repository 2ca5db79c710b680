/*
 * Times how long the user stays in the park transit flow, which begins at the transit map screen
 * and may go on through route and stop screens. Each context inside the flow reports onLoad with
 * the remembered map context, and leaving the flow after at least 30 seconds reports onCancel
 * before the timer resets.
 */
package app.tracking.listeners

import analytics.events.AudioEvent
import analytics.events.InteractEvent
import analytics.events.OfflineDownloadEvent
import analytics.events.ScreenContext
import app.transit2.StyleCallback
import java.util.concurrent.TimeUnit

class GtfsFeatureEngageObserver(
    private val tracking: StyleCallback
) : FeatureEngageObserver {
    private var startTime: Long = 0L
    private var timing: Boolean = false
    private var currentContext: ScreenContext? = null
    override fun onSessionEvent(event: OfflineDownloadEvent) = Unit

    override fun onPlaybackEvent(event: AudioEvent) = Unit

    override fun onUiEvent(event: InteractEvent) = Unit

    override fun onContextChanged(context: ScreenContext) {
        // Route and stop screens keep the previous value, so they stay in the flow only when
        // reached from the transit map; reached any other way they stay null.
        currentContext = when (context.screenName) {
            "Park/Transit/Routes",
            "Park/Transit/Route",
            "Park/Transit/Stop" -> currentContext
            "Park/TransitsMap" -> context
            else -> null
        }
        val gtfsContext = currentContext
        if (gtfsContext != null) {
            val parkCode = checkNotNull(gtfsContext.parkCode) { "Park Code is requested" }
            tracking.onLoad(parkCode, gtfsContext.entity, gtfsContext.isCar)
            if (!timing) {
                startTime = System.currentTimeMillis()
                timing = true
            }
        }

        if (currentContext == null && timing) {
            timing = System.currentTimeMillis() - startTime < TimeUnit.SECONDS.toMillis(30L)
            if (!timing) tracking.onCancel()
        }

        if (currentContext == null) {
            startTime = 0L
            timing = false
        }
    }
}
