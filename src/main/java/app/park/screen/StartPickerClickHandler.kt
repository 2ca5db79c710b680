/*
 * Zero-argument callback that forwards each call to the view model's onStartPickerClick.
 */
package app.park.screen

class StartPickerClickHandler(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onStartPickerClick()
    }
}
