/*
 * Adapts the view model's favorite-click handler into a no-argument function object.
 */
package app.park.screen

internal class FavoriteClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onFavoriteClick()
}
