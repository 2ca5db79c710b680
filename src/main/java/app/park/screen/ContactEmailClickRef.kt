/*
 * Forwards the clicked contact email string to the view model's email handler.
 */
package app.park.screen

internal class ContactEmailClickRef(private val viewModel: ParkHomeViewModel) : Function1<String, Unit> {

    override fun invoke(p1: String) = viewModel.onContactEmailClick(p1)
}
