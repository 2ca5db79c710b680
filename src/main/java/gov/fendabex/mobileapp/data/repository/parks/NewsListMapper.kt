/*
 * Extracts the news list from a news response for the map step of the news load, and gives an
 * empty list when it is null.
 */
package gov.fendabex.mobileapp.data.repository.parks

import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.park.data.response.news.NewsResponse
import io.reactivex.rxjava3.functions.Function

internal object NewsListMapper : Function<NewsResponse, List<NewsDataResponse>> {
    override fun apply(t: NewsResponse): List<NewsDataResponse> = t.news ?: emptyList()
}
