package app.park.analytics

import app.tracking.ScreenTracking

/**
 * Tracking of the brochure-map download sheet (written from its callers: ZenveVioViewModel and
 * DalvoBexAnalytics).
 */
interface DalvoBexContract {
    fun trackBrochureDownload(parkCode: String, entity: ScreenTracking.ParkEntity)
    fun trackMapLoaded()
}
