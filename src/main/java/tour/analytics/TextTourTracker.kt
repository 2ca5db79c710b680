/*
 * Reports text tour analytics: the opened tour with park, entity and in-car flag, and its start,
 * engagement and completion.
 */
package tour.analytics

import app.tracking.ScreenTracking

interface TextTourTracker {

    fun onTourOpened(parkCode: String, tourEntity: ScreenTracking.ParkEntity, inCar: Boolean)

    fun onTourStarted()

    fun onTourEngaged()

    fun onTourCompleted()
}
