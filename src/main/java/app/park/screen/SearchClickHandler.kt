/*
 * Callback that hands each Park.OnSearchClickEvent, unchanged, to the view model's onSearchClick
 * for handling.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.presentation.model.Park

class SearchClickHandler(private val viewModel: ParkHomeViewModel) : (Park.OnSearchClickEvent) -> Unit {
    override fun invoke(transition: Park.OnSearchClickEvent) {
        viewModel.onSearchClick(transition)
    }
}
