/*
 * An RxJava predicate that passes only ParkContainer values of type Available.Full, so a following
 * CastToFullAvailable cannot fail.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Predicate

internal object ParkFullAvailabilityFilter : Predicate<ParkContainer> {
    override fun test(value: ParkContainer): Boolean {
        return value is ParkContainer.Available.Full
    }
}
