/*
 * Pages news items from a fetcher into a filtered, observable screen state for a news list.
 * Private InternalState holds the offset, loaded items, favourite park codes, selected filter and
 * paging flags; every change goes through copy and is then pushed to the LiveData through
 * updateState. Loading starts in init, and favourite parks and the first page are requested at the
 * same time, so either can finish first. Each remote page advances the offset, and fetchIfEmpty
 * keeps requesting pages until the selected filter shows something or paging ends.
 */
package app.news2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.home.NewsItemMapper
import app.navigation8.NewsLauncher
import app.news.model.NewsPageResult
import app.news4.NewsFetcher
import app.rx.SingleProvider as GetFavoriteParksUseCase
import app.tracking.NpsNewsTracking
import delegates.LiveDataDelegate
import app.news.NewsState as News
import app.news.NewsState.FilterList.Filter.FilterType.ALL_PARKS
import app.news.NewsState.FilterList.Filter.FilterType.NATIONAL
import app.news.NewsState.FilterList.Filter.FilterType.SAVED_PARKS
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class NewsViewModel(
    private val getNewsUseCase: NewsFetcher,
    private val newsMapper: NewsItemMapper,
    private val getFavoriteParksUseCase: GetFavoriteParksUseCase,
    private val npsNewsTracking: NpsNewsTracking,
    private val errorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Starts empty and idle, with the filter, scroll and reload callbacks already wired in so the
     * view can call back into this model.
     */
    private val stateHolder = MutableLiveData(
        News(
            news = emptyList(),
            isLoading = false,
            filters = News.FilterList(
                filters = News.FilterList.Filter.createFilters(),
                onClick = ::onFilterClick
            ),
            onScrolledToEnd = ::onScrolledToEnd,
            onReload = ::onReload
        )
    )
    val state: LiveData<News> by LiveDataDelegate(stateHolder)

    private var router: NewsLauncher? = null

    /**
     * Single source of truth for paging; the LiveData value only mirrors the visible part of it.
     */
    private data class InternalState(
        val offset: Int = 0,
        val favoriteParks: List<String> = emptyList(),
        val loadedNews: List<News.NewsModel> = emptyList(),
        val selectedFilterType: News.FilterList.Filter.FilterType = News.FilterList.Filter.FilterType.ALL_PARKS,
        val isLastPage: Boolean = false,
        val isLoadingPage: Boolean = false
    )

    private var internalState = InternalState()
    private val favoriteParksDisposable = CompositeDisposable()

    private val newsDisposable = CompositeDisposable()

    /**
     * Carries the raw item count alongside the mapped list, because the offset and the last-page
     * test use the fetcher's count, not the mapped count.
     */
    private data class NewsPage(
        val news: List<News.NewsModel>,
        val pageSize: Int,
        val isLastPage: Boolean,
        val source: NewsPageResult.PageSource
    )

    init {
        loadFavoriteParks()
        fetchNews()
        npsNewsTracking.initialize()
    }

    private fun fetchNews() {
        // Stops duplicate or pointless requests; clearing afterwards drops any earlier
        // subscription before a new one starts.
        if (internalState.isLastPage || internalState.isLoadingPage) return
        newsDisposable.clear()

        internalState = internalState.copy(isLoadingPage = true)
        updateState { it.copy(isLoading = true) }

        // The stream may emit more than once; a non-remote result is shown while loading
        // continues, and a remote result ends the page.
        newsDisposable.add(
            (getNewsUseCase.fetchNews(internalState.offset) as Observable<NewsPageResult>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle { result ->
                    newsMapper.mapNews(
                        news = result.items,
                        onClick = ::onNewsClick
                    )
                        .map { newsList ->
                            NewsPage(
                                news = newsList,
                                pageSize = result.items.size,
                                isLastPage = result.items.size < PAGE_SIZE,
                                source = result.source
                            )
                        }
                }
                .subscribe(
                    ::onNewsPageLoaded,
                    ::onNewsError,
                    ::clearLoading
                )
        )
    }

    /**
     * ALL_PARKS shows only items that have a park code, so national items appear only under
     * NATIONAL.
     */
    private fun visibleNews() =
        internalState.loadedNews.filter { news ->
            when (internalState.selectedFilterType) {
                NATIONAL -> news.parkCode.isNullOrEmpty()
                SAVED_PARKS -> internalState.favoriteParks.contains(news.parkCode)
                ALL_PARKS -> !news.parkCode.isNullOrEmpty()
            }
        }

    /**
     * Reversing before distinctBy keeps the later copy of a duplicate id, so a fetched item
     * replaces the one already loaded, then the list is re-sorted.
     */
    private fun mergeNews(fetchedNews: List<News.NewsModel>) =
        (internalState.loadedNews + fetchedNews)
            .reversed()
            .distinctBy { it.id }
            .sortedWith(FavoriteParkComparator())

    /**
     * Selects saved parks whenever at least one favourite exists; an empty list falls back to all
     * parks.
     */
    private fun onFavoriteParksLoaded(parkCodes: List<String>) {
        internalState = internalState.copy(
            favoriteParks = parkCodes,
            selectedFilterType = if (parkCodes.isEmpty()) ALL_PARKS else SAVED_PARKS
        )
        publishState()
        fetchIfEmpty()
    }

    private fun onFilterClick(filter: News.FilterList.Filter) {
        internalState = internalState.copy(selectedFilterType = filter.type)
        publishState()
        fetchIfEmpty()
    }

    private fun onNewsClick(news: NewsDataResponse) {
        router?.showNews(news)
    }

    /**
     * Completion handler; returns early when a remote page has already ended loading, so the state
     * is set only once.
     */
    private fun clearLoading() {
        if (!internalState.isLoadingPage) return
        internalState = internalState.copy(
            isLoadingPage = false,
            isLastPage = internalState.loadedNews.isNotEmpty()
        )
        updateState { it.copy(news = visibleNews(), isLoading = false, error = null) }
    }

    /**
     * Once anything is loaded, the error is hidden so the list stays usable; marking the last page
     * stops scrolling from retrying until a reload resets paging.
     */
    private fun onNewsError(error: Throwable) {
        val hasExistingNews = internalState.loadedNews.isNotEmpty()
        internalState = internalState.copy(isLoadingPage = false, isLastPage = true)
        updateState {
            it.copy(
                isLoading = false,
                error = if (hasExistingNews) null else errorMapper.map(error)
            )
        }
    }

    private fun onNewsPageLoaded(page: NewsPage) {
        // Only a remote page moves the offset: from offset 0, a remote page of 100 advances it to
        // 100, while a non-remote page leaves it at 0 and keeps the spinner on.
        val isRemotePage = page.source == NewsPageResult.PageSource.REMOTE
        internalState = internalState.copy(
            isLoadingPage = !isRemotePage,
            offset = if (isRemotePage) internalState.offset + page.pageSize else internalState.offset,
            loadedNews = mergeNews(page.news),
            isLastPage = if (isRemotePage) {
                page.isLastPage
            } else {
                internalState.isLastPage
            }

        )
        updateState {
            it.copy(
            news = visibleNews(),
            isLoading = !isRemotePage,
            error = null
            )
        }
        // Chains further remote pages while the current filter still shows nothing.
        if (isRemotePage) fetchIfEmpty()
    }

    private fun onReload() {
        // Ignores reload requests while a spinner is shown, so an active load is not restarted.
        if (stateHolder.value?.isLoading == true) return
        reloadAll()
    }

    private fun onScrolledToEnd() {
        if (!canLoadMore()) return
        fetchNews()
    }

    /**
     * Paging is reset before the list is cleared, so results still in flight are dropped and
     * cannot refill the emptied list.
     */
    private fun reloadAll() {
        resetPagination()
        internalState = internalState.copy(loadedNews = emptyList())
        updateState {
            it.copy(
            news = emptyList(),
            isLoading = true,
            error = null,
            filters = it.filters.copy(
                filters = News.FilterList.Filter.createFilters(internalState.selectedFilterType),
                onClick = ::onFilterClick
            )
            )
        }
        fetchNews()
    }

    /**
     * Clearing newsDisposable here is what discards an in-flight request.
     */
    private fun resetPagination() {
        newsDisposable.clear()
        internalState = internalState.copy(
            offset = 0,
            isLastPage = false,
            isLoadingPage = false
        )
    }

    /**
     * Rebuilds the filter chips with the current selection and clears any error.
     */
    private fun publishState() {
        updateState {
            it.copy(
            news = visibleNews(),
            error = null,
            filters = it.filters.copy(
                filters = News.FilterList.Filter.createFilters(internalState.selectedFilterType),
                onClick = ::onFilterClick
            )
            )
        }
    }

    private fun fetchIfEmpty() {
        // Fetches only when the filter shows nothing and paging is still possible.
        if (visibleNews().isNotEmpty() || !canLoadMore()) return
        fetchNews()
    }

    private fun canLoadMore(): Boolean =
        !internalState.isLoadingPage &&
                !internalState.isLastPage &&
        (internalState.selectedFilterType != SAVED_PARKS || internalState.favoriteParks.isNotEmpty())

    private fun loadFavoriteParks() {
        favoriteParksDisposable.add(
            getFavoriteParksUseCase()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onFavoriteParksLoaded, {})
        )
    }

    private fun updateState(mutator: (News) -> News) {
        // Does nothing if the holder has no value; setting value requires the main thread, which
        // the observeOn calls above ensure.
        stateHolder.value = stateHolder.value?.let(mutator)
    }

    /**
     * The router is held only until onCleared, so news clicks before attach are ignored.
     */
    fun attachRouter(router: NewsLauncher) {
        this.router = router
        npsNewsTracking.endSession()
    }

    override fun onCleared() {
        super.onCleared()
        favoriteParksDisposable.clear()
        newsDisposable.clear()
        router = null
    }

    companion object {
        /**
         * Threshold for the last-page test, compared with the raw item count of each page.
         */
        private const val PAGE_SIZE = 100
    }

    private class FavoriteParkComparator : Comparator<News.NewsModel> {
        override fun compare(
            first: News.NewsModel?,
            second: News.NewsModel?
        ): Int {
            // Newest release date first
            return compareValues(second?.releaseDate.orEmpty(), first?.releaseDate.orEmpty())
        }
    }
}
