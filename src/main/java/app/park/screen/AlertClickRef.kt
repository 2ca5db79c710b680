/*
 * Adapts the view model's alert-click handler into a no-argument function object.
 */
package app.park.screen

internal class AlertClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onAlertClick()
}
