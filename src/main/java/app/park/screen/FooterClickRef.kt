/*
 * Forwards each clicked footer item of the park model to the view model's footer handler.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.presentation.model.Park

internal class FooterClickRef(private val viewModel: ParkHomeViewModel) : Function1<Park.Footer.Item, Unit> {

    override fun invoke(p1: Park.Footer.Item) = viewModel.onFooterClick(p1)
}
