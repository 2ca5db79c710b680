/*
 * Acts as the error handler for the news load. For any error it either reads the stored news for
 * this single park code or emits an empty list, depending on fallbackOnError.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class NewsErrorFallback(
    private val fallbackOnError: Boolean,
    private val parent: ParkNewsRepository,
    private val parkCode: String
) : Function<Throwable, SingleSource<List<NewsDataResponse>>> {
    override fun apply(t: Throwable): SingleSource<List<NewsDataResponse>> =
        if (fallbackOnError) parent.newsDao.getNewsByParkCodes(listOf(parkCode)).toSingle()
        else Single.just(emptyList<NewsDataResponse>())
}
