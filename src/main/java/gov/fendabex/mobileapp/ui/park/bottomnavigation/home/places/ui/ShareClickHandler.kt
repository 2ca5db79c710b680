/*
 * Lets a share tap, which takes no arguments, call the view model's onShareClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class ShareClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onShareClick()
    }
}
