package analytics.events

/**
 * Logged once when the visits feature is first initialized; value is the number of visits imported.
 */
data class ScreenInteractEvent(val value: Int)
