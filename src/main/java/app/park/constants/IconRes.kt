/*
 * Holds one drawable id for each trails filter chip. Each id is typed as a nullable Int, though
 * every value shown here is set.
 */
package app.park.constants

import gov.fendabex.mobileapp.R

/**
 * Icons of the trails filter chips.
 */
object IconRes {
    val typeIcon: Int? = R.drawable.ic_trail
    val lengthIcon: Int? = R.drawable.filters_line_divider
    val durationIcon: Int? = R.drawable.clock_icon
    val difficultyIcon: Int? = R.drawable.ic_difficulty_average
    val featureIcon: Int? = R.drawable.noun_rock_feature_5274129
    val activityIcon: Int? = R.drawable.noun_trailhead_1631294
    val accessibilityIcon: Int? = R.drawable.noun_wheelchair_accessible_195510
}
