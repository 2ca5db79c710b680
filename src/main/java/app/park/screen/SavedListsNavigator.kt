/*
 * Zero-argument callback that forwards each call to the view model's navigateToSavedLists.
 */
package app.park.screen

class SavedListsNavigator(private val viewModel: ParkHomeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToSavedLists()
    }
}
