/*
 * Zero-argument callback that forwards each call to onEndPickerClick on the view model.
 */
package app.park.screen

class EndPickerClickHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEndPickerClick()
    }
}
