package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Completable

interface RecentlyParkRepository {

    fun clearPark()

    fun savePark(parkCode: String)

    /**
     * Returns a non-null String, so a cleared park is never reported as null.
     */
    fun getCurrentPark(): String

    fun clearStartProblem()

    fun isStartProblem(): Boolean

    fun saveApplicationProblem(): Completable
}
