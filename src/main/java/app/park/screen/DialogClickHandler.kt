/*
 * Zero-argument callback that forwards each call to the view model's onDialogClick.
 */
package app.park.screen

class DialogClickHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onDialogClick()
    }
}
