/*
 * Lets a favorite tap, which takes no arguments, call the view model's onFavoriteClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class FavoriteClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onFavoriteClick()
    }
}
