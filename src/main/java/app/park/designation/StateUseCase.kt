package app.park.designation

import gov.fendabex.mobileapp.data.entity.StatesData
import io.reactivex.rxjava3.core.Maybe
import lookup.Fetcher

/**
 * Looks up a state by its state code.
 */
class StateUseCase(
    private val stateRepository: Fetcher<StatesData>,
) {
    /**
     * The code is passed to the repository unchanged.
     */
    fun findState(stateCode: String): Maybe<StatesData> = stateRepository.fetch(stateCode)
}
