/*
 * Adapts the view model's back navigation into a no-argument function object.
 */
package app.park.screen

internal class NavigateBackRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.navigateBack()
}
