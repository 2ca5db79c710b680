/*
 * Lets a reserve tap, which takes no arguments, call the view model's onReserveClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class ReserveClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onReserveClick()
    }
}
