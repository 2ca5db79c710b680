/*
 * Lets ParkSyncRepository serve as a ParkDataSaver by passing each saveParks call, and the
 * Completable it returns, through unchanged.
 */
package app.park3

import app.park.ParkDataSaver
import app.park.repository.ParkSyncRepository
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Completable

class ParkDataAdapter(private val repository: ParkSyncRepository) : ParkDataSaver {
    override fun saveParks(park: ParksDataResponse): Completable {
        return repository.saveParks(park)
    }
}
