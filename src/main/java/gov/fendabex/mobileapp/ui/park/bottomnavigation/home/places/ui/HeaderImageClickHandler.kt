/*
 * Lets a header image tap, which takes no arguments, call the view model's onHeaderImageClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class HeaderImageClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onHeaderImageClick()
    }
}
