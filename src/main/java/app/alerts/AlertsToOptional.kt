package app.alerts

import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

/**
 * A function from [AlertsResponse] to [Optional] for use with [Single.map]
 */
object AlertsToOptional : Function<AlertsResponse, Optional<AlertsResponse>> {
    /**
     * t is non-null in Kotlin, so Optional.of never sees null here.
     */
    override fun apply(t: AlertsResponse): Optional<AlertsResponse> = Optional.of(t)
}
