/*
 * Unpacks a pair of state and Boolean and returns a copy of the state with isFavorite set to the
 * Boolean, leaving the input state unchanged.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import io.reactivex.rxjava3.functions.Function

internal object PairToDetailsMapper : Function<Pair<PlaceDetailsViewModel.InternalState, Boolean>, PlaceDetailsViewModel.InternalState> {
    override fun apply(t: Pair<PlaceDetailsViewModel.InternalState, Boolean>): PlaceDetailsViewModel.InternalState {
        val (details, flag) = t
        return details.copy(isFavorite = flag)
    }
}
