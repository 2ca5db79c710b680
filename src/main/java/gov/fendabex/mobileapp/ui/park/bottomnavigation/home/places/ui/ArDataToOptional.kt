/*
 * An RxJava mapping function that wraps each ArParkData in Optional.of, so the value can join
 * streams that carry Optional values.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object ArDataToOptional : Function<ArParkData, Optional<ArParkData>> {
    override fun apply(t: ArParkData): Optional<ArParkData> {
        return Optional.of(t)
    }
}
