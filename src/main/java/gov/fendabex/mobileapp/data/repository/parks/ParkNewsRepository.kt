package gov.fendabex.mobileapp.data.repository.parks

import app.data.dao.NewsDao
import app.network.NpsApi
import app.park.repository.ParkAccessLoader
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads a park's news releases, falling back to the local store on errors when asked to.
 */
class ParkNewsRepository(
    private val networkService: NpsApi,
    internal val newsDao: NewsDao
) : ParkAccessLoader {

    /**
     * Fetches up to 1000 releases from offset 0, newest first via "-releaseDate", on the io
     * scheduler; fetch or mapping errors go to NewsErrorFallback.
     */
    override fun loadAccess(parkCode: String, fallbackOnError: Boolean): Single<List<NewsDataResponse>> =
        networkService.getNewsReleasesByPark(0, 1000, "-releaseDate", parkCode)
            .subscribeOn(Schedulers.io())
            .map(NewsListMapper)
            .onErrorResumeNext(NewsErrorFallback(fallbackOnError, this, parkCode))
}
