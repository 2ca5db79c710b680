/*
 * Forwards each audio event unchanged to the injected AnalyticsTracker, with no filtering of its
 * own.
 */
package app.analytics3

import analytics.events.AudioEvent
import analytics2.AnalyticsTracker

class AudioEventLogger(
    private val analyticsLogger: AnalyticsTracker
) {
    fun logAudioEvent(audioEvent: AudioEvent) {
        analyticsLogger.logAudioEvent(audioEvent)
    }
}
