package analytics.events

/**
 * A feature-engage event; name is the feature logged under "feature".
 */
data class AnalyticsEvent(val name: String)
