/*
 * Wraps a PlaceDetailsHelper so that calling it as a no-argument function runs onDirectionsClick.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

internal class DirectionsClickReference(private val receiver: PlaceDetailsHelper) : Function0<Unit> {
    override fun invoke() {
        receiver.onDirectionsClick()
    }
}
