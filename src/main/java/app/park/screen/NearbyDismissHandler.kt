/*
 * Zero-argument callback that forwards each call to the view model's onNearbyDismiss.
 */
package app.park.screen

class NearbyDismissHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNearbyDismiss()
    }
}
