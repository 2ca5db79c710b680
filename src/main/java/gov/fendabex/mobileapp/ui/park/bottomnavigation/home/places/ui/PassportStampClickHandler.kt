/*
 * Forwards the tapped passport stamp's DataParkImageResponse, unchanged, to the view model's
 * onPassportStampClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse

internal class PassportStampClickHandler(
    private val viewModel: PlaceDetailsViewModel
) : (DataParkImageResponse) -> Unit {
    override fun invoke(image: DataParkImageResponse) {
        viewModel.onPassportStampClick(image)
    }
}
