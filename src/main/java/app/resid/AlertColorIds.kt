package app.resid

import gov.fendabex.mobileapp.R

/**
 * The alert sheet's colours: one per alert category and the "more" link.
 */
object AlertColorIds {
    val information: Int get() = R.color.alert_information
    val parkClosure: Int get() = R.color.alert_park_closure
    val danger: Int get() = R.color.alert_danger
    val caution: Int get() = R.color.alert_caution
    val moreLink: Int get() = R.color.alert_more_link
}
