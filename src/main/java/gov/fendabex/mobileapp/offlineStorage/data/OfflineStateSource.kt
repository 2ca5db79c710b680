/*
 * Declares reads of per-park offline storage state, as live streams or one-shot lookups by park
 * code.
 */
package gov.fendabex.mobileapp.offlineStorage.data

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface OfflineStateSource {
    fun observe(): Flowable<List<ParkOfflineState>>
    fun observe(parkCode: String): Flowable<ParkOfflineState>
    /**
     * Pairs each state with its park code.
     */
    fun observeParkCodes(): Flowable<List<Pair<String, ParkOfflineState>>>
    fun get(parkCode: String): Single<ParkOfflineState>
}
