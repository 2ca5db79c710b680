/*
 * Holds the fields of one audio playback analytics event, with the action as an enum that carries
 * its logged string and a helper that checks progress against a fraction.
 */
package analytics.events

import analytics.context.ResourceType
import app.tracking.ScreenTracking

data class AudioEvent(
  val action: AudioAction,
  val parkCode: String?,
  val entity: ScreenTracking.ParkEntity,
  val entityType: ResourceType?,
  val car: Boolean,
  val element: String,
  val elementParam: String,
  val duration: Long,
  val currentTime: Long,
  val progress: Int,
  private var currentPark: String? = null
) {
  val isCar: Boolean get() = car

  enum class AudioAction(val value: String) {
    PLAY("play"),
    STOP("stop"),
    PAUSE("pause"),
    RESUME("resume"),
    BACKWARD("backward"),
    FORWARD("forward")
  }

  /**
   * Progress is a percent compared with a fraction, so progress 50 with percent 0.5 gives 0.5 >=
   * 0.5, which is true; any negative progress returns false.
   */
  fun isProgressAtLeast(percent: Float): Boolean {
    if (progress < 0) return false
    return (progress / 100.0F) >= percent
  }
}
