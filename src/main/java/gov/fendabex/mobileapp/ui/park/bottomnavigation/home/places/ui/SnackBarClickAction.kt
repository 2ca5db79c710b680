/*
 * Lets a snackbar action tap, which takes no arguments, call the view model's onSnackBarClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class SnackBarClickAction(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        this@SnackBarClickAction.viewModel.onSnackBarClick()
    }
}
