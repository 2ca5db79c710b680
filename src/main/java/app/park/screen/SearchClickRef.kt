/*
 * Wraps the view model's search handler as a one-argument function taking the search click event.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.presentation.model.Park

internal class SearchClickRef(private val viewModel: ParkHomeViewModel) : Function1<Park.OnSearchClickEvent, Unit> {

    override fun invoke(p1: Park.OnSearchClickEvent) = viewModel.onSearchClick(p1)
}
