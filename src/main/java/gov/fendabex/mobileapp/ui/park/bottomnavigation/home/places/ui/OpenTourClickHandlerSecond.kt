/*
 * Passes a chosen IemLinkSearchResult to the view model's onOpenTourClick; its behavior matches
 * OpenTourClickHandler's.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import app.park2.IemLinkSearchResult

internal class OpenTourClickHandlerSecond(
    private val viewModel: PlaceDetailsViewModel
) : (IemLinkSearchResult) -> Unit {
    override fun invoke(result: IemLinkSearchResult) {
        viewModel.onOpenTourClick(result)
    }
}
