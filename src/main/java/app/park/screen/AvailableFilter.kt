/*
 * RxJava predicate that passes only ParkContainer values of the Available subtype and drops the
 * rest.
 */
package app.park.screen

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Predicate

object AvailableFilter : Predicate<ParkContainer> {
    override fun test(it: ParkContainer) = it is ParkContainer.Available
}
