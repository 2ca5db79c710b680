/*
 * Opens an analytics scope for the DownloadPhotoBackups screen, with no park or entity, and uses
 * it to log a screen view when the session ends.
 */
package app.analytics.trackers

import analytics.context.ResourceType
import analytics.events.ScreenContext
import analytics.events.ScreenInjector
import analytics2.AnalyticsTracker

class DownloadPhotoBackupsTracker(
  private val analyticsLogger: AnalyticsTracker,
) : ScreenInitializer {

  /**
   * Stays null until initialize runs, so calling endSession before that logs nothing.
   */
  private var tracker: ScreenInjector? = null

  override fun initialize() {
    tracker = analyticsLogger.createScope(
      ScreenContext(
        screenName = "DownloadPhotoBackups",
        parkCode = null,
        entity = null,
        entityType = ResourceType.fromLabel(""),
        car = false
      )
    )
  }

  override fun endSession() {
    tracker?.injectAll()
  }
}
