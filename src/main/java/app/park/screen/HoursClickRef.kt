/*
 * Adapts the view model's hours-click handler into a no-argument function object.
 */
package app.park.screen

internal class HoursClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onHoursClick()
}
