package app.safety

import app.tracking.ScreenTracking.ParkEntity

/**
 * Analytics for safety notifications: the park session they are logged under, scheduling, display
 * and the distance range of a tap.
 */
interface SafetyNotificationListener {
  fun startSession(parkCode: String, entity: ParkEntity)

  fun onScheduled()

  fun onShown()

  fun onTapWithin500m()

  fun onTapWithin2Km()

  fun onTapBeyond2Km()

  fun onTapDistanceUnknown()
}
