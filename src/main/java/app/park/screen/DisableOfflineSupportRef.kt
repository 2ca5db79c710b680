/*
 * Passes the Boolean from the disable-offline confirmation straight to the view model.
 */
package app.park.screen

internal class DisableOfflineSupportRef(private val viewModel: ParkHomeViewModel) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) = viewModel.onDisableOfflineSupportConfirmation(p1)
}
