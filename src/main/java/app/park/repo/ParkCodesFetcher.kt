/*
 * Appends each incoming park code that is not in the local list to a shared mutable list, saves
 * every code in that list through the parks DAO in parallel, then saves the given park list. Codes
 * already in the shared list before the call are saved too, and when the list stays empty only the
 * final save runs.
 */
package app.park.repo

import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class ParkCodesFetcher(
    private val parkCodesToFetchFromApi: MutableList<String>,
    private val localParkCodes: List<String>,
    private val repo: ParkDataRepository,
    private val parksForSaving: List<ParksDataResponse>
) : Function<List<String>, CompletableSource> {

    override fun apply(parkCodesList: List<String>): CompletableSource {
        return fetchParks(parkCodesList)
    }

    fun fetchParks(parkCodesList: List<String>): CompletableSource {

        parkCodesList.forEach { returnedParkCode ->
            if (!localParkCodes.contains(returnedParkCode)) {
                parkCodesToFetchFromApi.add(returnedParkCode)
            }
        }
        if (parkCodesToFetchFromApi.isNotEmpty()) {
            // onErrorComplete treats a failed save as done, so one bad code stops neither the
            // merge nor the bulk save that follows it.
            val parkFetchCompletables = parkCodesToFetchFromApi.map { parkCode ->
                repo.parksDao.savePark(parkCode).onErrorComplete()
            }
            return Completable.mergeArray(*parkFetchCompletables.toTypedArray())
                .andThen(
                    Completable.fromCallable {
                        repo.parksDao.saveParks(parksForSaving) //this is the LAST thing this will complete
                    }
                )
        } else {
            return Completable.fromCallable {
                repo.parksDao.saveParks(parksForSaving) //this is the LAST thing this will complete
            }
        }
    }
}
