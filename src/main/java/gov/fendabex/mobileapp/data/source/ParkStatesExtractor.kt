/*
 * Drops the park code from each (code, state) pair, keeping list order, so observe() exposes only
 * the states.
 */
package gov.fendabex.mobileapp.data.source

import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import io.reactivex.rxjava3.functions.Function

object ParkStatesExtractor : Function<List<Pair<String, ParkOfflineState>>, List<ParkOfflineState>> {

    override fun apply(t: List<Pair<String, ParkOfflineState>>): List<ParkOfflineState> {
        return t.map { it.second }
    }

}
