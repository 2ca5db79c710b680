/*
 * Contract for turning park data into label strings: mapPark emits at most one label
 * asynchronously, and buildLabel builds one directly from a lightweight park plus state id/name
 * pairs.
 */
package app.park

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import io.reactivex.rxjava3.core.Maybe

interface ParkNameResolver {

    /**
     * The Maybe may complete without emitting a label.
     */
    fun mapPark(park: ParksDataResponse): Maybe<String>

    fun buildLabel(
        park: ParksLightweightDataResponse,
        states: Set<IdNameState>
    ): String

    data class IdNameState(
        val stateId: String,
        val stateName: String,
    )
}
