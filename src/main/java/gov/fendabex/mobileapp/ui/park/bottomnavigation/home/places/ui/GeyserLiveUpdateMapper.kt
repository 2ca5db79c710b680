/*
 * Combines a fixed GeyserPredictionResponse with an optional live prediction and returns both as a
 * pair, marking the live one with the time it was received.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.response.geyser.GeyserLivePredictionResponse
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal class GeyserLiveUpdateMapper(
    private val prediction: GeyserPredictionResponse
) : Function<Optional<GeyserLivePredictionResponse>, Pair<GeyserPredictionResponse, GeyserLivePredictionResponse?>> {
  override fun apply(
    liveResponse: Optional<GeyserLivePredictionResponse>
  ): Pair<GeyserPredictionResponse, GeyserLivePredictionResponse?> {
    // An empty Optional becomes null, so the pair's second element is null and no timestamp is
    // written.
    val value = liveResponse.getOrNull()
    // This changes the live response object in place, and updateTime holds epoch milliseconds.
    value?.updateTime = System.currentTimeMillis()
    return prediction to value
  }
}
