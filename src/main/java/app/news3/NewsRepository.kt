/*
 * Wraps the news API so that each call asks for just one release, ordered by "-releaseDate",
 * either across all parks or for a given park code.
 */
package app.news3

import app.network.NpsApi
import gov.fendabex.mobileapp.park.data.response.news.NewsResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsRepository(private val networkService: NpsApi) {

    /**
     * The request runs on the IO scheduler, and its result is delivered on the Android main
     * thread.
     */
    fun latestNews(): Single<NewsResponse> = networkService.getNewsReleases(
        start = 0,
        limit = 1,
        orderBy = "-releaseDate"
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun parkNews(parkCode: String): Single<NewsResponse> = networkService.getNewsReleasesByPark(
        start = 0,
        limit = 1,
        orderBy = "-releaseDate",
        parkCode = parkCode,
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
