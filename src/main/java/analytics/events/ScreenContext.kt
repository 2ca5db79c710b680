/*
 * Describes the screen an analytics event came from, and the logger copies it into most events.
 * Only screenName and entityType lack defaults, so callers must pass them, even if only as null.
 */
package analytics.events

import analytics.context.ResourceType
import app.tracking.ScreenTracking

data class ScreenContext(
  val screenName: String?,
  val parkCode: String? = null,
  val entity: ScreenTracking.ParkEntity? = null,
  val entityType: ResourceType?,
  val car: Boolean = false
) {
  val isCar: Boolean get() = car

  override fun toString(): String =
    "Context(screenName=$screenName, parkCode=$parkCode, entity=$entity, entityType=$entityType, car=$car)"
}
