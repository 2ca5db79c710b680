/*
 * Stores and reads a park's things-to-do records through the DAO: saveAll stamps each item with
 * the park code before upserting, and findById looks the records up by that code.
 */
package parks

import app.data.dao.ThingsToDoDao
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class ThingsToDoLocalRepository(private val thingsToDoDao: ThingsToDoDao) : ParksRepository {
    override fun saveAll(
        parkCode: String,
        items: List<Any?>
    ): Completable =
        thingsToDoDao.upsertAll(
            (items as List<ThingsToDoDataResponse>).map {
                // apply changes the passed items themselves and returns them.
                it.apply {
                    this.parkCode = parkCode
                }
            }
        )

    override fun findById(parkCode: String): Maybe<List<ThingsToDoDataResponse>> =
        thingsToDoDao.findByParkCode(parkCode)
}
