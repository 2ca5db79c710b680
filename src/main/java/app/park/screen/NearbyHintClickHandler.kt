/*
 * Zero-argument callback that forwards each call to the view model's onNearbyHintClick.
 */
package app.park.screen

class NearbyHintClickHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNearbyHintClick()
    }
}
