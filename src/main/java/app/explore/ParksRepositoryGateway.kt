/*
 * Answers park-name lookups from the local parks DAO on io threads and offers the same lookup
 * under three interfaces.
 */
package app.explore

import app.data.dao.ParksDao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.lookup2.LookupService
import app.marker.ParkNameProvider
import app.navigation11.SearchRepository

class ParksRepositoryGateway(
    private val parksDao: ParksDao,
) : SearchRepository, ParkNameProvider, LookupService {

    /**
     * The cached flag only picks the DAO query: true uses findFullNameFirstByParkCode, false uses
     * findNameByParkCode.
     */
    override fun lookup(parkCode: String, cached: Boolean): Single<String> =
        if (cached) {
            parksDao.findFullNameFirstByParkCode(parkCode)
                .subscribeOn(Schedulers.io())
        } else {
            parksDao.findNameByParkCode(parkCode)
                .subscribeOn(Schedulers.io())
        }

    /**
     * includeCommon is passed straight through as the cached flag, so true selects the full-name
     * query.
     */
    override fun getParkName(parkCode: String, includeCommon: Boolean): Single<String> =
        lookup(parkCode, includeCommon)
}
