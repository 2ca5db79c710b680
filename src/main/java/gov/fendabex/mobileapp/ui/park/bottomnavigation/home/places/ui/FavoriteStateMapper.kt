/*
 * Pairs one captured InternalState with each Boolean an RxJava stream emits, so that
 * PairToDetailsMapper can later copy the Boolean into that state.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import io.reactivex.rxjava3.functions.Function

internal class FavoriteStateMapper(
    private val state: PlaceDetailsViewModel.InternalState,
) : Function<@JvmSuppressWildcards Boolean, @JvmSuppressWildcards Pair<@JvmSuppressWildcards PlaceDetailsViewModel.InternalState, @JvmSuppressWildcards Boolean>> {
  override fun apply(
    t: @JvmSuppressWildcards Boolean,
  ): @JvmSuppressWildcards Pair<@JvmSuppressWildcards PlaceDetailsViewModel.InternalState, @JvmSuppressWildcards Boolean> {
    // The state is fixed when the mapper is built, so every emission is paired with the same
    // snapshot.
    return state to t
  }
}
