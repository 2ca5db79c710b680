/*
 * Lets only fully loaded park containers through, so the FullParkMapper cast downstream succeeds.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Predicate

internal val FullMelreTro = Predicate<ParkContainer> {
    it is ParkContainer.Available.Full
}
