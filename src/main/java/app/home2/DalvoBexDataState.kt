package app.home2

import gov.fendabex.mobileapp.R

/**
 * String resources of the global home sections.
 */
object DalvoBexDataState {
    val designationWithStates: Int = R.string.designation_with_states
    val globalEventsTitle: Int = R.string.events_global_title
    val nearbyEventsTitle: Int = R.string.events_nearby_title
    val seeAllLabel: Int = R.string.home_see_all
}
