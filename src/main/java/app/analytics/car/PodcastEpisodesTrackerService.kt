/*
 * Keeps one analytics scope for the car's podcasts list. initialize creates the scope, show sends
 * the screen view, and podcast or episode picks are logged as interactions carrying the picked id.
 */
package app.analytics.car

import analytics.context.ResourceType
import analytics.events.InteractEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

/**
 * Screen tracking of the car's podcasts list (podcasts and featured episodes).
 */
class PodcastEpisodesTrackerService(private val analyticsLogger: AnalyticsTracker) {
    /**
     * Stays null until initialize runs, so show and both selection calls do nothing before it.
     */
    private var session: ScreenInjector? = null

    fun initialize() {
        session = analyticsLogger.createScope(
            ScreenContext("Podcasts", entityType = ResourceType.PODCAST, car = true),
        )
    }

    fun show() {
        session?.injectAll()
    }

    fun trackPodcastSelected(podcastId: String) {
        session?.injectFactory(InteractEvent("Podcast Selected", podcastId))
    }

    fun trackEpisodeSelected(episodeId: String) {
        session?.injectFactory(InteractEvent("Episode Selected", episodeId))
    }
}
