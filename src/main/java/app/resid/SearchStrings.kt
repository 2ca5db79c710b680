package app.resid

import gov.fendabex.mobileapp.R

/**
 * String ids of the global home's search bar.
 */
object SearchStrings {
    val searchHint: Int = R.string.search_hint
}
