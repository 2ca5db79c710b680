/*
 * Forwards the clicked phone number string to the view model's phone handler.
 */
package app.park.screen

internal class PhoneClickRef(private val viewModel: ParkHomeViewModel) : Function1<String, Unit> {

    override fun invoke(p1: String) = viewModel.onPhoneClick(p1)
}
