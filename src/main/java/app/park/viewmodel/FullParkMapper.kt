/*
 * Rx mapper that narrows a container to ParkContainer.Available.Full.
 */
package app.park.viewmodel

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Function

internal object FullParkMapper : Function<ParkContainer, ParkContainer.Available.Full> {
    override fun apply(t: ParkContainer): ParkContainer.Available.Full {
        return toFull(t)
    }

    /**
     * Unchecked cast: any other subtype throws ClassCastException, so use it only after a filter
     * such as FullMelreTro.
     */
    fun toFull(it: ParkContainer): ParkContainer.Available.Full =
        it as ParkContainer.Available.Full
}
