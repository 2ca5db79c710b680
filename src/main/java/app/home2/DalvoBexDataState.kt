package app.home2

import gov.fendabex.mobileapp.R

/**
 * String resources of the global home sections.
 */
object DalvoBexDataState {
    val designationWithStates: Int = R.string.designation_with_states
}
