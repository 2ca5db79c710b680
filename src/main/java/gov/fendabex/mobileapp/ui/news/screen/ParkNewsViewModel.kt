/*
 * Loads a park's news in pages and exposes it as one LiveData state. init starts the first load,
 * and loadNextPage subscribes to fetchNews at the current offset. Each emitted result is mapped
 * into a NewsPage and handed to onPageLoaded, onLoadError or onLoadComplete on the main thread.
 * The internal flags and the state's isLoading decide whether scrolling or reload may start
 * another load. Navigation does nothing until setRouter is called.
 */
package gov.fendabex.mobileapp.ui.news.screen

import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import delegates.LiveDataDelegate
import app.context2.ErrorMapper
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.parcelize.Parcelize
import app.singleton.NewsItemMapper
import app.news.model.NewsPageResult
import app.news.ui.NewsLauncher
import app.park.analytics.ParkNewsTracking
import app.park.news.ParkNewsState
import app.park.news.ParkNewsState.NewsModel
import app.news4.NewsFetcher

internal class ParkNewsViewModel @AssistedInject constructor(
    private val getNewsUseCase: NewsFetcher,
    private val errorMapper: ErrorMapper,
    private val parkNewsMapper: NewsItemMapper,
    private val parkNewsTracking: ParkNewsTracking,
    @Assisted private val params: Params,
) : ViewModel() {
    companion object {
        /**
         * Ignores the requested key, class and saved state, and builds the view model from the
         * given params every time, so it must only be asked for ParkNewsViewModel.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            owner: SavedStateRegistryOwner,
            params: Params
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, null) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return assistedFactory.create(params) as T
                }
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(params: Params): ParkNewsViewModel
    }

    private data class NewsPage(
        val news: List<NewsModel>,
        val pageSize: Int,
        val isLastPage: Boolean,
        val source: NewsPageResult.PageSource,
    )

    @Parcelize
    data class Params(
        val parkCode: String
    ) : Parcelable

    private val initialState = ParkNewsState(
        news = emptyList(),
        isLoading = false,
        error = null,
        onScrolledToEnd = ::onScrolledToEnd,
        onReload = ::onReload,
        onBackClick = ::onBackClick,
    )
    private val stateLiveData = MutableLiveData(initialState)
    private val stateDelegate = LiveDataDelegate(stateLiveData)
    val state: LiveData<ParkNewsState> by stateDelegate

    /**
     * These gate loadNextPage: no load starts while isLoading or reachedEnd is set, and
     * loadedCount is the offset sent to fetchNews.
     */
    private var isLoading = false
    private var reachedEnd = false
    private var loadedCount = 0

    private val disposables = CompositeDisposable()
    private val loadDisposables = CompositeDisposable()
    private var router: NewsLauncher? = null

    init {
        loadInitial()
        parkNewsTracking.trackNews(params.parkCode)
    }

    // On duplicate ids the incoming item wins; the result is ordered by release date, newest first.
    private fun mergeNews(
        current: List<NewsModel>,
        incoming: List<NewsModel>
    ): List<NewsModel> {
        // Reversing first makes distinctBy keep the incoming copy. Dates compare as strings, and a
        // null date counts as empty, which puts it last. Example: current [A1] and incoming [A2,
        // B], where A1 and A2 share an id, give [B, A2, A1], then [B, A2], then the sorted list.
        return (current + incoming)
            .reversed()
            .distinctBy { it.id }
            .sortedByDescending { it.releaseDate ?: "" }
    }

    private fun onBackClick() {
        router?.close()
    }

    private fun onNewsClick(news: NewsDataResponse) {
        val title = news.title
        if (title != null) {
            parkNewsTracking.trackItemTitle(title)
        }
        router?.openNews(news)
    }

    private fun onLoadComplete() {
        // Returns early when the last emission was a remote page, since onPageLoaded already
        // cleared isLoading. Otherwise the end counts as reached whenever the list holds any news,
        // which blocks scrolled loads until onReload.
        if (!isLoading) return
        isLoading = false
        reachedEnd = stateLiveData.value?.news?.isNotEmpty() == true
        updateState(::resetLoading)
    }

    private fun resetLoading(state: ParkNewsState): ParkNewsState {
        return state.copy(
            isLoading = false,
            error = null
        )
    }

    private fun onLoadError(e: Throwable) {
        isLoading = false
        // Setting reachedEnd stops scroll loads from retrying, and only onReload clears it. The
        // error is shown only while no news is on screen.
        reachedEnd = true
        updateState { state ->
            state.copy(
                isLoading = false,
                error = if (state.news.isEmpty()) errorMapper.map(e) else null
            )
        }
    }

    private fun onPageLoaded(page: NewsPage) {
        // A cached page keeps the loading state until the remote page arrives.
        val fromCache = page.source != NewsPageResult.PageSource.REMOTE
        isLoading = fromCache
        // The offset grows only by the size of remote pages: two remote pages of 20 give an offset
        // of 40. A cached page changes neither the offset nor reachedEnd.
        if (!fromCache) {
            reachedEnd = page.isLastPage
            loadedCount += page.pageSize
        }
        updateState { state ->
            val merged = mergeNews(state.news, page.news)
            state.copy(
                news = merged,
                isLoading = fromCache,
                error = null
            )
        }
    }

    private fun onReload() {
        // Reload is ignored while the screen shows loading. Otherwise it resets the counters and
        // the list, so loadNextPage passes its guard and fetches from offset 0.
        if (stateLiveData.value?.isLoading == true) return
        loadedCount = 0
        isLoading = false
        reachedEnd = false
        updateState { state ->
            state.copy(
                news = emptyList(),
                isLoading = true,
                error = null
            )
        }
        loadNextPage()
    }

    private fun onScrolledToEnd() {
        if (stateLiveData.value?.isLoading == true) return
        if (!isLoading && !reachedEnd) {
            loadNextPage()
        }
    }

    fun onResumed() {
        parkNewsTracking.flush()
    }

    fun setRouter(router: NewsLauncher) {
        this.router = router
    }

    /**
     * The LiveData is seeded with initialState and every transform returns a state, so the value
     * stays set. setValue needs the main thread, where the load callbacks run.
     */
    private fun updateState(transform: (ParkNewsState) -> ParkNewsState) {
        val currentState = stateLiveData.value
        stateLiveData.value = currentState?.let(transform)
    }

    private fun loadInitial() {
        updateState { it.copy(isLoading = true) }
        loadNextPage()
    }

    private fun loadNextPage() {
        if (isLoading || reachedEnd) return

        // Disposing the previous load first keeps its late results from merging into the list.
        loadDisposables.clear()
        isLoading = true
        updateState {
            it.copy(isLoading = true)
        }

        val disposable = (getNewsUseCase
            .fetchNews(loadedCount, listOf(params.parkCode)) as Observable<NewsPageResult>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapSingle { result ->
                parkNewsMapper
                    .loadNews(result.items, onClick = ::onNewsClick)
                    .map {
                        NewsPage(
                            news = it,
                            pageSize = result.items.size,
                            isLastPage = result.items.size < 20,
                            source = result.source
                        )
                    }
            }
            .subscribe(
                ::onPageLoaded,
                ::onLoadError,
                ::onLoadComplete
            )
        loadDisposables.add(disposable)
    }

    /**
     * Cancels any running load so that no callback touches the state after clearing, and drops the
     * router.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        loadDisposables.clear()
        router = null
    }
}
