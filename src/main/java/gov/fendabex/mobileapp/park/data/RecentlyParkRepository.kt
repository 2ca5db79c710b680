package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Completable

interface RecentlyParkRepository {

    fun clearPark()

    fun savePark(parkCode: String)

    /**
     * Returns null when no park is saved (or it was cleared).
     */
    fun getCurrentPark(): String?

    fun clearStartProblem()

    fun isStartProblem(): Boolean

    fun saveApplicationProblem(): Completable
}
