/*
 * Collects the string ids that title each trails filter and the PDF maps section. It also holds
 * two line counts for the trails list.
 */
package app.park.constants

import gov.fendabex.mobileapp.R

/**
 * String resources and line counts of the trails list screen.
 */
object ListLayout {
    val typeTitle = R.string.trails_filter_type
    val lengthTitle = R.string.trails_filter_length
    val durationTitle = R.string.duration
    val difficultyTitle = R.string.trails_filter_difficulty
    val featureTitle = R.string.trails_section_features_title
    val activityTitle = R.string.filter_activities
    val accessibilityTitle = R.string.trails_filter_accessibility
    val trailsPdfMapsTitle = R.string.trails_pdf_maps_title

    /**
     * This count is twice DEFAULT_LINES: 12 against 6.
     */
    const val POPULAR_ONLY_LINES = 12
    const val DEFAULT_LINES = 6
}
