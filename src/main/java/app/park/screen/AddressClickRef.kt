/*
 * Adapts the view model's address-click handler into a no-argument function object.
 */
package app.park.screen

internal class AddressClickRef(private val viewModel: ParkHomeViewModel) : Function0<Unit> {

    override fun invoke() = viewModel.onAddressClick()
}
