/*
 * Rx filter that passes only park containers of the Available.Full subtype, dropping all others.
 */
package app.auto.data

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Predicate

internal object ParkFullPredicate : Predicate<ParkContainer> {
    override fun test(it: ParkContainer) =
        it is ParkContainer.Available.Full
}
