/*
 * Fetches a park by its code and turns an empty DAO result into a Single error with the message
 * "Park not found".
 */
package app.visits

import app.data.dao.ParksDao
import app.visits.data.ParkProvider
import io.reactivex.rxjava3.core.Single

class ParkProviderImpl(private val parksDao: ParksDao) : ParkProvider {
    override fun getPark(parkCode: String) =
        parksDao.getPark(parkCode).switchIfEmpty(Single.error(Throwable("Park not found")))
}
