/*
 * Streams volunteer opportunities for a park by combining stored rows with an optional network
 * refresh. streamNews loads the park's cache entry, a pair whose first value holds a
 * volunteerOpportunitiesStored flag and whose second is passed as concatRemote. It hands both to
 * fetchCombined along with a remote source and the DAO's getAll as the local source. The remote
 * path fetches the data, stores it, clears the park's cache entry for this type and then re-emits
 * the same list.
 */
package gov.fendabex.mobileapp.data.repository.parks

import app.cache.policy.NetworkBoundFetch.fetchCombined
import app.data.dao.EntityDao
import app.park.repository.ParkNewsFeed
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.entity.VolunteerOpportunitiesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.network.NpsApi
import app.error.ScreenListener

class VolunteerOpportunitiesRepository(
    private val networkService: NpsApi,
    private val volunteerOpportunitiesDao: EntityDao<VolunteerOpportunitiesDataResponse>,
    private val parkCacheRepository: ParkCacheRepository,
    private val appErrorTracker: ScreenListener
) : ParkNewsFeed {

    override fun streamNews(parkCode: String): Observable<Any> =
        parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable {
                fetchCombined(
                    concatRemote = it.second,
                    mightShouldFetchRemote = it.first.volunteerOpportunitiesStored,
                    remoteDataSource = { fetchAndStore(parkCode) },
                    localDataSource = { volunteerOpportunitiesDao.getAll() },
                    requestTracker = appErrorTracker,
                    requestKey = ScreenListener.Screen.ParkVolunteer(parkCode)
                )
            }

    /**
     * The steps are chained with andThen, so clearCache runs only after upsertAll completes. A
     * failure in either step stops the chain before the list is emitted.
     */
    private fun fetchAndStore(parkCode: String) =
        networkService.getVolunteerOpportunities()
            .map(VolunteerOpportunitiesMapper)
            .flatMap { volunteerOpportunities ->
                volunteerOpportunitiesDao.upsertAll(volunteerOpportunities)
                    .andThen(
                        parkCacheRepository.clearCache(
                            parkCode,
                            ParkCacheRepository.ParkCacheType.VOLUNTEER_OPPORTUNITIES
                        )
                    )
                    .andThen(Single.just(volunteerOpportunities))
            }

    private object VolunteerOpportunitiesMapper :
        Function<VolunteerOpportunitiesResponse, List<VolunteerOpportunitiesDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: VolunteerOpportunitiesResponse): List<VolunteerOpportunitiesDataResponse> {
            // A null list maps to an empty one, so upsertAll still runs and the stream emits an
            // empty list.
            return response.volunteerOpportunities ?: listOf()
        }
    }
}
