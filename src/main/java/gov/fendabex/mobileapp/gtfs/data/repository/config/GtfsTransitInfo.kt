package gov.fendabex.mobileapp.gtfs.data.repository.config

/**
 * Provides an informational link describing a park's transit system.
 *
 * @property url Link to a webpage or document describing the transit
 * system in general(parking, transit options, park overview, etc.)
 * @property title Human-readable title for the park's transit system.
 */
data class GtfsTransitInfo (
    val url: String,
    val title: String
)
