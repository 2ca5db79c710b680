/*
 * Forwards a news page request to the query source, asking for 100 items when no post types are
 * given and 20 otherwise.
 */
package app.news4

import app.news.model.ObservableQuery
import io.reactivex.rxjava3.core.Observable

class NewsFetcher(private val newsRepository: ObservableQuery) {
    fun fetchNews(page: Int, sortedPostType: List<String>? = null) : Observable<*> {
        return newsRepository.query(page, if (sortedPostType == null) 100 else 20, sortedPostType)
    }

    companion object {

    }
}
