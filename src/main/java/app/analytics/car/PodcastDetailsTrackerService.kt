/*
 * Holds one analytics scope for a podcast viewed in the car. setEntity builds the scope for the
 * podcast's entity. show then sends the screen view, and episode picks are logged in that scope
 * with the episode id.
 */
package app.analytics.car

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking

/**
 * Screen tracking of one podcast's episodes in the car.
 */
class PodcastDetailsTrackerService(private val analyticsLogger: AnalyticsTracker) {
    /**
     * Null until setEntity runs, so show and trackEpisodeSelected do nothing before it.
     */
    private var session: ScreenInjector? = null

    fun setEntity(entity: ScreenTracking.ParkEntity) {
        session = analyticsLogger.createScope(
            ScreenContext("Podcast Details", entity = entity, entityType = ResourceType.PODCAST, car = true),
        )
    }

    fun show() {
        session?.injectAll()
    }

    fun trackEpisodeSelected(episodeId: String) {
        session?.injectFactory(InteractEvent("Episode Selected", episodeId))
    }
}
