package app.park

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import io.reactivex.rxjava3.core.Maybe

interface ParkNameResolver {

    /**
     * The Maybe may complete without emitting a State.
     */
    fun mapPark(park: ParksDataResponse): Maybe<State>

    fun buildLabel(
        park: ParksLightweightDataResponse,
        states: Set<State>
    ): String

    /**
     * States in a Set compare by id and name together.
     */
    data class State(
        val id: String,
        val name: String,
    )
}
