/*
 * Maps the text names of the visits screens to string resource ids, with a distinct visits_ string
 * for each name.
 */
package app.ui.mapoverlay

import gov.fendabex.mobileapp.R

/** Texts of the visits screens (hints, suggestions, descriptions). */
object TextIconResIds {
    val backDescription: Int = R.string.visits_back_description
    val confirmButtonIconDescription: Int = R.string.visits_confirm_description
    val exploreVisitsButton: Int = R.string.visits_explore_button
    val exploreVisitsDescription: Int = R.string.visits_explore_description
    val exploreVisitsImageDescription: Int = R.string.visits_explore_image_description
    val exploreVisitsTitle: Int = R.string.visits_explore_title
    /**
     * The galteTro texts use the visits_pins strings and go with the galteTro drawables in
     * IconResIds.
     */
    val galteTroMessage: Int = R.string.visits_pins_message
    val galteTroTitle: Int = R.string.visits_pins_title
    val hintMessage: Int = R.string.visits_hint_message
    val hintTitle: Int = R.string.visits_hint_title
    val tryVisitsButtonLabel: Int = R.string.visits_try_button
    val tryVisitsDescription: Int = R.string.visits_try_description
    val tryVisitsImageDescription: Int = R.string.visits_try_image_description
    val tryVisitsTitle: Int = R.string.visits_try_title
}
