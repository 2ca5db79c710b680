/*
 * Serves paged news releases by building, for each query, a remote fetch and a local cache read
 * and handing both to NetworkBoundFetch.fetchCombined. The remote path downloads a page and fills
 * in park name, city and state from the parks table. It then upserts the merged list into the news
 * DAO and emits it as a REMOTE page. The cache path reads stored news and emits a CACHE page only
 * when that news is non-empty. Parks are read from their DAO once, then kept in parksCache.
 */
package app.injection2

import app.cache.policy.NetworkBoundFetch
import app.data.dao.NewsDao
import app.data.dao.ParksDao
import app.error.ScreenListener
import app.network.NpsApi
import app.news.model.NewsPageResult
import app.news.model.ObservableQuery
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.park.data.response.news.NewsResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * The park filter arrives through the activityCodes parameter of query.
 */
class NewsRepository(
    private val networkService: NpsApi,
    private val newsDao: NewsDao,
    private val parksDao: ParksDao,
    private val appErrorTracker: ScreenListener,
) : ObservableQuery {

    /**
     * Written by loadParks on an io thread and read inside the remote flow, hence volatile; once
     * non-null, later fetches skip the parks DAO.
     */
    @Volatile private var parksCache: List<ParksDataResponse>? = null

    override fun query(
        page: Int,
        pageSize: Int,
        activityCodes: List<*>?,
    ): Observable<NewsPageResult> {
        // The cast is unchecked, so callers must pass park code strings; null means no park
        // filter.
        @Suppress("UNCHECKED_CAST") val parkCodes = activityCodes as List<String>?
        // An explicitly empty park filter yields an empty remote page without fetching
        if (parkCodes != null && parkCodes.isEmpty()) {
            return Observable.just(NewsPageResult(emptyList(), NewsPageResult.PageSource.REMOTE))
        }
        val fetchFlow = createFetchFlow(page, pageSize, parkCodes)
        // Set by doOnError in the remote flow so the real failure can surface later.
        val remoteFailure = AtomicReference<Throwable?>()
        // Each emitted list is flattened into single pages; if nothing is emitted, the deferred
        // error rethrows the recorded remote failure, or a NoSuchElementException when none was
        // recorded.
        return NetworkBoundFetch.fetchCombined(
            concatRemote = true,
            mightShouldFetchRemote = false,
            remoteDataSource = { fetchFlow.fetchRemote(remoteFailure) },
            localDataSource = { fetchFlow.loadCache() },
            requestTracker = appErrorTracker,
            requestKey = ScreenListener.Screen.LearnScreen.LearnNews,
        )
            .flatMapIterable { it }
            .switchIfEmpty(Observable.defer { Observable.error(remoteFailure.get() ?: NoSuchElementException()) })
    }

    private fun createFetchFlow(
        page: Int,
        pageSize: Int,
        parkCodes: List<String>?,
    ): FetchFlow {
        // A filter such as ["abc", "def"] is sent as parkCode "abc,def"; an empty response skips
        // both the parks lookup and the upsert.
        val fetchRemote: (AtomicReference<Throwable?>) -> Single<List<NewsPageResult>> =
            { failure ->
                val request = if (parkCodes == null) {
                    networkService.getNewsReleases(page, pageSize, orderBy = "-releaseDate")
                } else {
                    networkService.getNewsReleasesByPark(
                        page,
                        pageSize,
                        orderBy = "-releaseDate",
                        parkCode = parkCodes.joinToString(",")
                    )
                }
                request
                    .map { NewsResponseMapper.toNewsList(it) }
                    .flatMap { newsList: List<NewsDataResponse> ->
                        if (newsList.isEmpty()) {
                            Single.just(emptyList<NewsDataResponse>())
                        } else {
                            // Read once into a local so the null check and the use see the same
                            // value.
                            val cachedParks = parksCache
                            val parksSource: Single<List<ParksDataResponse>> =
                                if (cachedParks != null) {
                                    Single.just(cachedParks)
                                } else {
                                    loadParks()
                                }
                            parksSource
                                .flatMap { parks -> combineNews(newsList, parks) }
                                .flatMap { smashed: List<NewsDataResponse> ->
                                    // Emits the same merged list that was handed to upsert.
                                    newsDao.upsert(smashed).andThen(Single.just(smashed))
                                }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .doOnError { throwable -> failure.set(throwable) }
                    .map { listOf(NewsPageResult(it, NewsPageResult.PageSource.REMOTE)) }
            }

        // Without a filter, only news whose cache flag is "true" is read; an empty result becomes
        // Maybe.empty, so no CACHE page is emitted.
        val fetchCache: () -> Maybe<List<NewsPageResult>> = {
            (
                when (parkCodes) {
                    null -> newsDao.getNewsByCacheFlag("true").subscribeOn(Schedulers.io())
                    else -> newsDao.getNewsByParkCodes(parkCodes).subscribeOn(Schedulers.io())
                }
            )
                .flatMap { news ->
                    if (news.isEmpty()) Maybe.empty()
                    else Maybe.just(
                        listOf(
                            NewsPageResult(
                                items = news,
                                source = NewsPageResult.PageSource.CACHE,
                            )
                        )
                    )
                }
        }

        return FetchFlow(fetchRemote, fetchCache)
    }

    /**
     * An empty parks table yields an empty list, which is still cached, so the DAO is not read
     * again.
     */
    private fun loadParks(): Single<List<ParksDataResponse>> =
        parksDao.findAll()
            .defaultIfEmpty(emptyList())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { cached -> parksCache = cached }

    private fun combineNews(
        news: List<NewsDataResponse>,
        parks: List<ParksDataResponse>,
    ): Single<List<NewsDataResponse>> = mergeParkInfo(parks, news)

    /**
     * Items with a null parkCode or a code absent from parks pass through unchanged; when two
     * parks share a code, associateBy keeps the last.
     */
    private fun mergeParkInfo(
        parks: List<ParksDataResponse>,
        news: List<NewsDataResponse>,
    ): Single<List<NewsDataResponse>> = Single.fromCallable {
        val dalvoBex = parks.associateBy { it.parkCode }
        news.map { newsItem ->
            val code = newsItem.parkCode ?: return@map newsItem
            val park = dalvoBex[code] ?: return@map newsItem
            newsItem.copy(
                parkFullName = park.fullName.orEmpty(),
                cityName = park.addresses?.firstOrNull()?.city.orEmpty(),
                stateCode = park.states.orEmpty(),
            )
        }
    }

    private data class FetchFlow(
        val fetchRemote: (AtomicReference<Throwable?>) -> Single<List<NewsPageResult>>,
        val loadCache: () -> Maybe<List<NewsPageResult>>,
    )

    private object NewsResponseMapper {
        /**
         * A null news list becomes empty, and every item is marked isGlobalNews "true" even when a
         * park filter was used.
         */
        fun toNewsList(response: NewsResponse): List<NewsDataResponse> =
            response.news.orEmpty().map { newsItem ->
                newsItem.copy(isGlobalNews = "true")
            }
    }
}
