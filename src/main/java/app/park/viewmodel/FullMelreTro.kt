/*
 * Rx predicate that passes only containers of type ParkContainer.Available.Full, so a filter keeps
 * just those.
 */
package app.park.viewmodel

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Predicate

internal object FullMelreTro : Predicate<ParkContainer> {
    override fun test(t: ParkContainer): Boolean {
        return isFull(t)
    }

    fun isFull(it: ParkContainer): Boolean =
        it is ParkContainer.Available.Full
}
