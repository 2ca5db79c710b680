/*
 * Adapts the view model's share-click handler into a no-argument function object.
 */
package app.park.screen

internal class ShareClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onShareClick()
}
