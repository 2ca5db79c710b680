/*
 * Builds a park's display label from its designation and its state codes. mapPark returns an
 * asynchronous Maybe and picks its shape from whether addresses and designation are present. When
 * a park has one state, mapPark looks up the state name through StateUseCase and the mapper, and
 * when it has several it lists the codes joined by ", ". buildLabel works synchronously: it runs
 * the park through the mapper and then resolves a single state code from the caller's set of
 * states.
 */
package app.park.designation

import park.region.ParkNameResolver
import app.ui2.ContentFormatter
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import app.park.ParkNameResolver as ParkNameResolverI

/**
 * Normalizes park designation/state display text for UI consumers.
 */
class ParkDesignationResolver(
    private val stateUseCase: StateUseCase,
    private val stateDesignationMapper: ParkNameResolver,
) : ParkNameResolverI {

    /**
     * If the lookup for a single code finds nothing, the Maybe is empty. Several codes keep their
     * order, so "CA,NV" becomes "CA, NV".
     */
    private fun buildStatesLine(park: ParksDataResponse): Maybe<String> {
        val states = park.states ?: return Maybe.empty()
        val listOfStates = states.split(",")
        return when {
            listOfStates.isEmpty() -> Maybe.empty()
            listOfStates.size == 1 -> stateUseCase.findState(listOfStates.first())
                .map { boundary -> stateDesignationMapper.applyToState(boundary, park.parkCode) }
                .map { it.stateName }
            else -> Maybe.just(states.replace(",", ", "))
        }
    }

    private fun formatPrimaryDesignation(response: ParksDataResponse): String =
        ContentFormatter.toPlainTextOrEmpty(response.designation)

    override fun mapPark(park: ParksDataResponse): Maybe<String> {
        // With both addresses and designation present, the result is "designation, states". If the
        // states line is empty, the whole Maybe is empty and the designation is dropped too. With
        // only a designation, the designation stands alone.
        val finalResult = when {
            park.addresses.isNullOrEmpty() && park.designation.isNullOrEmpty() ->
                buildStatesLine(park).map(ContentFormatter::toPlainTextOrEmpty)
            !park.addresses.isNullOrEmpty() && !park.designation.isNullOrEmpty() ->
                buildStatesLine(park).map { "${formatPrimaryDesignation(park)}, $it" }
            !park.addresses.isNullOrEmpty() ->
                buildStatesLine(park).map(ContentFormatter::toPlainTextOrEmpty)
            else -> Maybe.fromCallable { formatPrimaryDesignation(park) }
        }

        // The state lookup and the callable run on the IO scheduler, not on the subscriber's
        // thread.
        return finalResult.subscribeOn(Schedulers.io())
    }

    override fun buildLabel(
        park: ParksLightweightDataResponse,
        states: Set<ParkNameResolverI.IdNameState>,
    ): String {
        val mapped = stateDesignationMapper.applyToLightweightPark(park)
        val designation = mapped.designation.orEmpty()
        // For example, "CA" with a matching entry gives that entry's stateName, and with no match
        // it stays "CA". "CA,NV" is rejoined with "," and no space. A blank result becomes null.
        val parkStates = mapped.states
            ?.split(",")
            ?.takeIf { it.isNotEmpty() }
            ?.let { statesParkIsIn ->
                if (statesParkIsIn.size == 1) {
                    val stateId = statesParkIsIn.first()
                    states.find { state -> state.stateId == stateId }?.stateName ?: stateId
                } else {
                    statesParkIsIn.joinToString(",")
                }
            }
            ?.takeIf(String::isNotBlank)

        // The result is "designation, states", or either part alone, or an empty designation if
        // neither part has text.
        return if (parkStates != null) {
            if (designation.isNotEmpty()) "$designation, $parkStates" else parkStates
        } else {
            designation
        }
    }
}
