package app.explore

import dao.ParksDao
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.lookup2.LookupService
import app.marker.ParkNameProvider
import app.navigation11.SearchRepository

class ParksRepositoryGateway(
    private val parksDao: ParksDao,
) : SearchRepository, ParkNameProvider, LookupService {

    /**
     * cached picks getCachedPark over getPark; both are subscribed on the io scheduler, not the
     * caller's thread.
     */
    override fun lookup(parkCode: String, cached: Boolean): Single<List<ParksDataResponse>> =
        if (cached) {
            parksDao.getCachedPark(parkCode)
                .subscribeOn(Schedulers.io())
        } else {
            parksDao.getPark(parkCode)
                .subscribeOn(Schedulers.io())
        }
}
