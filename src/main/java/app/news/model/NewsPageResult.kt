/*
 * A news page's items, tagged as read from cache or network.
 */
package app.news.model

import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse

data class NewsPageResult(
    val items: List<NewsDataResponse>,
    val source: PageSource,
) {
    enum class PageSource { CACHE, REMOTE }
}
