/*
 * Reports audio tour analytics: the chosen tour with park, entity and in-car flag, then play,
 * prompt and timer end.
 */
package tour.analytics

import app.tracking.ScreenTracking

interface AudioTourTracker {

    fun trackTourSelected(parkCode: String, entity: ScreenTracking.ParkEntity, car: Boolean)

    fun trackPlay()

    fun trackPromptShown()

    fun trackTimerEnded()
}
