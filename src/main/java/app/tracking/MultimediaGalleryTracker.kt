/*
 * Opens an analytics scope for each gallery item, tagged with the item's URL and park entity, and
 * calls injectAll on it in endSession.
 */
package app.tracking

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class MultimediaGalleryTracker(private val analyticsLogger: AnalyticsTracker) :
    MultimediaGalleryTracking {
    private var session: ScreenInjector? = null

    /**
     * Replaces the previous session, so endSession reaches only the latest item's scope.
     */
    override fun trackGalleryItem(url: String?, entity: ScreenTracking.ParkEntity) {
        session = analyticsLogger.createScope(
            ScreenContext(
                "Multimedia Gallery",
                url,
                entity,
                ResourceType.fromLabel("Multimedia Gallery")
            ),
        )
    }

    override fun endSession() {
        session?.injectAll()
    }
}
