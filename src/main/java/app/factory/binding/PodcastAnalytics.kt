/*
 * Sends podcast start and listen analytics events through a scope that bind creates.
 */
package app.factory.binding

import analytics.context.ResourceType
import analytics.events.AnalyticsEvent
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker
import app.tracking.ScreenTracking.ParkEntity

class PodcastAnalytics(
    private val analyticsLogger: AnalyticsTracker,
) : ServiceLifecycle {

    /**
     * Null until bind runs, so start and stop send nothing before that; each bind replaces the
     * scope with one for the new entity.
     */
    private var eventSender: ScreenInjector? = null

    override fun start() {
        eventSender?.injectInitializer(AnalyticsEvent("Podcasts - Started"))
    }

    override fun stop() {
        eventSender?.injectInitializer(AnalyticsEvent("Podcasts - Listened"))
    }

    /**
     * isBound becomes the context's car value, while the screen name and park code are left null.
     */
    override fun bind(entity: ParkEntity, isBound: Boolean) {
        eventSender = analyticsLogger.createScope(
            ScreenContext(
                screenName = null,
                parkCode = null,
                entity = entity,
                entityType = ResourceType.fromLabel("Podcast"),
                car = isBound,
            )
        )
    }
}
