package app.resid

import gov.fendabex.mobileapp.R

/**
 * Drawable ids of the search field.
 */
object DrawableResources {
    val clearIcon: Int = R.drawable.ic_clear
}
