/*
 * Swaps state and park names for ParkRegion display names when the park code matches a region, and
 * otherwise returns the inputs unchanged. Each apply method checks hasOverride before copying.
 */
package park.region

import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse

class ParkNameResolver {

    private fun resolveName(parkCode: String?, fallback: String? = null): String? {
        // The first region with an equal code wins; with no match, the result is fallback.
        return ParkRegion.getRegions().find { it.code == parkCode }?.displayName ?: fallback
    }

    private fun hasOverride(parkCode: String?): Boolean =
        ParkRegion.getRegions().any { it.code == parkCode }

    fun applyToState(state: StatesData, parkCode: String?): StatesData {
        if (!hasOverride(parkCode)) return state
        // A null resolved name keeps stateName here, whereas the park copies below use the
        // resolved name as it is.
        return state.copy(stateName = resolveName(parkCode) ?: state.stateName)
    }

    fun applyToPark(park: ParksDataResponse): ParksDataResponse {
        if (!hasOverride(park.parkCode)) return park
        return park.copy(fullName = resolveName(park.parkCode))
    }


    fun applyToLightweightPark(park: ParksLightweightDataResponse): ParksLightweightDataResponse {
        if (!hasOverride(park.parkCode)) return park
        return park.copy(name = resolveName(park.parkCode))
    }
}
