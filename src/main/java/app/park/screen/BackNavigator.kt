/*
 * Zero-argument callback that forwards each call to the view model's navigateBack.
 */
package app.park.screen

class BackNavigator(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateBack()
    }
}
