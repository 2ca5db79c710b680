/*
 * An RxJava mapping function that casts a ParkContainer to Available.Full; any other subtype
 * throws ClassCastException, so upstream items must already pass ParkFullAvailabilityFilter.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Function

internal object CastToFullAvailable : Function<ParkContainer, ParkContainer.Available.Full> {
    override fun apply(t: ParkContainer): ParkContainer.Available.Full {
        return t as ParkContainer.Available.Full
    }
}
