/*
 * Lets a tap on "view all nearby trails", which takes no arguments, call the view model's
 * onNearbyTrailsViewAllClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class NearbyTrailsViewAllClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onNearbyTrailsViewAllClick()
    }
}
