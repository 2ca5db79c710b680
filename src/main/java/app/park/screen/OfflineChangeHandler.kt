/*
 * Callback that forwards each offline flag, true or false, to onOfflineChange on the view model.
 */
package app.park.screen

class OfflineChangeHandler(private val viewModel: ParkHomeViewModel) : (Boolean) -> Unit {
    override fun invoke(offline: Boolean) {
        viewModel.onOfflineChange(offline)
    }
}
