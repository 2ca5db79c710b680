/*
 * Forwards the tapped nearby trail's name string, unchanged, to the view model's
 * onNearbyTrailClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class NearbyTrailClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.onNearbyTrailClick(name)
    }
}
