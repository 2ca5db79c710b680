/*
 * Adapts the view model's description-click handler into a no-argument function object.
 */
package app.park.screen

internal class DescriptionClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onDescriptionClick()
}
