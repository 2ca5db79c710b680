/*
 * Wraps loaded AR site data in an Optional, so fetchArData can share one type with its empty
 * fallback.
 */
package app.park3

import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object OptionalArMapper : Function<ArParkData, Optional<ArParkData>> {
    override fun apply(data: ArParkData): Optional<ArParkData> = Optional.ofNullable(data)
}
