/*
 * Casts a ParkContainer to Available.Full for Rx map; any other subtype throws ClassCastException.
 */
package app.auto.data

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Function

internal object ParkFullCast :
    Function<ParkContainer, ParkContainer.Available.Full> {

    override fun apply(it: ParkContainer) =
        it as ParkContainer.Available.Full
}
