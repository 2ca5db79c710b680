package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details

import gov.fendabex.mobileapp.park.data.ParkContainer
import io.reactivex.rxjava3.functions.Function

/**
 * The cast throws unless FullMelreTro has already run upstream.
 */
internal val FullParkMapper = Function<ParkContainer, ParkContainer.Available.Full> { it as ParkContainer.Available.Full }
