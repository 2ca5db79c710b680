package app.resid

import gov.fendabex.mobileapp.R

/**
 * String ids of the search field (its placeholder and the clear icon's description).
 */
object StringResources {
    val searchPlaceholder: Int = R.string.search_hint
    val clearIconDescription: Int = R.string.search_clear_description
}
