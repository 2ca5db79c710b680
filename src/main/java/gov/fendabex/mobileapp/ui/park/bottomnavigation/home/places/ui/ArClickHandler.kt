/*
 * Turns a tap on an AR experience into a call to the view model's onArClick, passing the chosen
 * ArExperienceItem unchanged.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place

internal class ArClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : (Place.Ar.ArExperienceItem) -> Unit {
    override fun invoke(experience: Place.Ar.ArExperienceItem) {
        viewModel.onArClick(experience)
    }
}
