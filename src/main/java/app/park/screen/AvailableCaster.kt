/*
 * Casts a ParkContainer to ParkContainer.Available for RxJava mapping; any other subtype throws
 * ClassCastException.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Function

object AvailableCaster : Function<ParkContainer, ParkContainer.Available> {
    override fun apply(it: ParkContainer) = it as ParkContainer.Available
}
