/*
 * Copies a park's full name, first address city and states onto the held news response, then
 * returns a Completable that saves it on the IO scheduler. The fields change as soon as apply
 * runs; the save waits for subscription.
 */
package app.park.repo

import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsParkEnricher(
    private val newsResponse: NewsDataResponse,
    private val repo: ParkDataRepository
) : Function<ParksDataResponse, CompletableSource> {

    override fun apply(parks: ParksDataResponse): CompletableSource {
        return enrichNewsWithPark(parks)
    }

    fun enrichNewsWithPark(parks: ParksDataResponse): CompletableSource {
        newsResponse.parkFullName = parks.fullName ?: ""
        // The city comes only from the first address; null or empty addresses give an empty
        // string.
        newsResponse.cityName = if (parks.addresses.isNullOrEmpty().not())
            parks.addresses?.get(0)?.city else ""
        newsResponse.stateCode = parks.states ?: ""
        return Completable.fromCallable {
            repo.newsDao.saveNews(newsResponse)
        }.subscribeOn(Schedulers.io())
    }
}
