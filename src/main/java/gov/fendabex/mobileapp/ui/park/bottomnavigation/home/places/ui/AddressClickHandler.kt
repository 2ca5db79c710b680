/*
 * Lets an address tap, which takes no arguments, call the view model's onAddressClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class AddressClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAddressClick()
    }
}
