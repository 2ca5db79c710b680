package gov.fendabex.mobileapp.park.data

import io.reactivex.rxjava3.core.Observable

interface ParkContainerStore {

    /**
     * Implementations may share one source among callers of the same park code.
     */
    fun getParkContainer(
        parkCode: String
    ): Observable<ParkContainer>

    /**
     * Stops the periodic releasing of sources that have no observers.
     */
    fun release()

}
