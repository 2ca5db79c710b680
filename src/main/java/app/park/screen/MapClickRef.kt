/*
 * Adapts the view model's map-click handler into a no-argument function object.
 */
package app.park.screen

internal class MapClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onMapClick()
}
