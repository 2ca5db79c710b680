/*
 * Passes a chosen IemLinkSearchResult to the view model's onOpenTourClick, so the call can serve
 * as a click callback.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import app.park2.IemLinkSearchResult

internal class OpenTourClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : (IemLinkSearchResult) -> Unit {
    override fun invoke(result: IemLinkSearchResult) {
        viewModel.onOpenTourClick(result)
    }
}
