/*
 * Declares the trail screen's analytics: a session keyed by park code and entity, plus visibility,
 * click, share and favourite events.
 */
package tracking

import analytics.events.ShareEvent
import app.tracking.ScreenTracking.ParkEntity

/** Analytics of the trail details screen ([app.trail.TrailPageView]). */
interface TrailDetailsTracking {
    fun startSession(parkCode: String, entity: ParkEntity)

    fun endSession()

    fun onDetailsVisible()

    fun onCloseClick()

    fun onShareClick(event: ShareEvent)

    fun onFavoriteAdded(id: String)

    fun onFavoriteRemoved()

    fun onSnackBarClick()
}
