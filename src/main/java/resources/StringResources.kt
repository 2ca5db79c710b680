package resources

import gov.fendabex.mobileapp.R

/**
 * String ids of the search header (its placeholder and its cancel label).
 */
object StringResources {
    val searchPlaceholder: Int = R.string.search_hint
    val cancel: Int = R.string.cancel
}
