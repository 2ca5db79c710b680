/*
 * Zero-argument callback that forwards each call to the view model's onNearbyClick.
 */
package app.park.screen

class NearbyClickHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNearbyClick()
    }
}
