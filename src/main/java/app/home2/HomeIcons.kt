package app.home2

import gov.fendabex.mobileapp.R

/**
 * Drawables of the global home sections.
 */
object HomeIcons {
    val seeAllIcon: Int = R.drawable.ic_chevron_right
}
