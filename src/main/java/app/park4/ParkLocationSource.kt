package app.park4

import android.location.Location
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Interface to provide the user's current park.
 * use [currentPark] to observe the current [ParkStatus].
 */
interface ParkLocationSource {
    val currentPark: Observable<ParkStatus>
    /**
     * Sealed, so a when over a status covers WithinPark, Outside and Failure without an else
     * branch.
     */
    fun updateAndGetLocation(tempUpdateInterval: Long = 0): Single<Location>
    sealed interface ParkStatus {
        @JvmInline
        value class WithinPark(val parkCode: String): ParkStatus
        class Outside : ParkStatus
        class Failure(throwable: Throwable): ParkStatus
    }
}
