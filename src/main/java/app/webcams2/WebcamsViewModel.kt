/*
 * Holds the state for the webcam list and park search screens. Each page fetched from the webcam
 * use case is merged into the webcams list, and that list drives two outputs: the sorted park list
 * for search, and the active webcams narrowed by the selected filter. Categories load separately
 * and, once present, let the filter chips be built and category filtering work. When a filter is
 * selected or search is opened, endReached is set so that every page is fetched one after another
 * until a short page ends the run.
 */
package app.webcams2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context2.ErrorMapper
import app.format.TextFormatter
import mappers.WebcamMapper
import webcam.Webcam
import app.webcams2.WebcamUrlOpener as WebcamsRouter
import app.resources2.Result
import app.tracking.WebcamsScreenTracking
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamCategoryModel
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsCategoriesUseCase
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import webcam.ScreenMode
import webcam.WebcamFilter

class WebcamsViewModel(
    private val getWebcamsUseCase: GetWebcamsUseCase,
    private val getWebcamsCategoriesUseCase: GetWebcamsCategoriesUseCase,
    private val webcamsTracking: WebcamsScreenTracking,
    private val webcamMapper: WebcamMapper,
    private val errorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the first page arrives.
     */
    private val _webCams = MutableLiveData<Result<List<Webcam>>>(Result.Loading())
    val webCams: LiveData<Result<List<Webcam>>> by LiveDataDelegate(_webCams)

    private val _parks = MutableLiveData<Result<List<PlaceRelatedParks>>>(Result.Loading())
    val parks: LiveData<Result<List<PlaceRelatedParks>>> by LiveDataDelegate(_parks)

    private val _query = MutableLiveData("")
    val query: LiveData<String> by LiveDataDelegate(_query)

    private val _screen = MutableLiveData(ScreenMode.List)
    val screen: LiveData<ScreenMode> by LiveDataDelegate(_screen)

    private val _filters = MutableLiveData<Result<List<WebcamFilter>>>(Result.Loading())
    val filters: LiveData<Result<List<WebcamFilter>>> by LiveDataDelegate(_filters)

    private val _footerLoading = MutableLiveData(false)
    val footerLoading: LiveData<Boolean> by LiveDataDelegate(_footerLoading)

    /**
     * Set by attachRouter and dropped in onCleared; webcam clicks are ignored while it is null.
     */
    private var router: WebcamsRouter? = null

    /**
     * Page loads use their own container so that a reset can cancel an in-flight page without
     * cancelling the category request.
     */
    private val disposables = CompositeDisposable()
    private val loadDisposables = CompositeDisposable()

    /**
     * Null until the first page succeeds; applySearchQuery and filterByPark do nothing, or return
     * nothing, until then.
     */
    private var parkList: List<PlaceRelatedParks>? = null
    private var categories: List<WebcamCategoryModel>? = null
    private var webcams: List<WebcamListingDataResponse> = emptyList()
    private var filter: WebcamFilter = WebcamFilter.default
    /**
     * Number of raw items received so far, counted before deduplication, and passed as the offset
     * of the next page.
     */
    private var offset: Int = 0
    /**
     * True means keep requesting pages until a page shorter than 20 arrives, not that the end has
     * already been seen.
     */
    private var endReached = false
    private var internalState = InternalState(isLoadingPage = false)

    init {
        loadPage()
        loadCategories()
        webcamsTracking.initialize()
    }

    fun onSearchOpened() {
        _screen.value = ScreenMode.Search

        // With no park list yet, a full reload in search mode fetches every page; otherwise the
        // current list is filtered at once and the remaining pages are fetched.
        if (parkList == null) {
            refresh()
        } else {
            applySearchQuery()
            requestReload()
        }
    }

    fun attachRouter(router: WebcamsRouter) {
        this.router = router
        // Attaching the router ends the tracking session.
        webcamsTracking.endSession()
    }

    fun onQueryChanged(query: String) {
        _query.value = query
        applySearchQuery()
    }

    fun clearQuery() {
        _query.value = ""
        if (_screen.value == ScreenMode.Search) {
            _screen.value = ScreenMode.List
        }
    }

    fun selectFilter(filter: WebcamFilter) {
        // The selected filter is stored as checked; its chip state is then recomputed by
        // rebuildFilterItems.
        this.filter = filter.copy(checked = true)

        rebuildFilterItems()
        // Any filter other than ALL needs every page, because filtering runs on loaded items only.
        resetAndLoad(filter.type != WebcamFilter.FilterType.ALL)
    }

    fun selectPark(park: PlaceRelatedParks) {
        // A park without a name cannot be used as a filter, since filterByPark finds the park code
        // by name.
        val name = park.fullName ?: return

        filter = WebcamFilter(
            text = StringResource.Simple(name),
            checked = true,
            type = WebcamFilter.FilterType.PARK,
        )

        _query.value = ""
        _screen.value = ScreenMode.List

        rebuildFilterItems()
        resetAndLoad(true)
    }

    fun reloadIfIdle() {
        // Loads only when no page is in flight and footerLoading is true or unset, so a short
        // final page stops further loads.
        if (!internalState.isLoadingPage && _footerLoading.value != false) {
            loadPage()
        }
    }

    fun refresh() {
        // Search and non-ALL filters need the full list, so they restart with page chaining on.
        resetState(
            endReached = filter.type != WebcamFilter.FilterType.ALL
                    || _screen.value == ScreenMode.Search
        )

        if (_screen.value == ScreenMode.Search) {
            _parks.value = Result.Loading()
        }

        loadPage()
        loadCategories()
    }

    private fun requestReload() {
        endReached = true
        reloadIfIdle()
    }

    private fun loadPage() {
        // Prevents overlapping page requests; the flag is cleared in both callbacks and in
        // resetState.
        if (internalState.isLoadingPage) return

        internalState = internalState.copy(isLoadingPage = true)

        // Loading is shown only for an empty list, so later pages append without hiding the items
        // already shown.
        if (webcams.isEmpty()) {
            _webCams.value = Result.Loading()
        }

        loadDisposables.clear()

        val disposable = getWebcamsUseCase(offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadedItems ->
                    webcams = (webcams + loadedItems).distinctById()

                    // Example: offset 20 and a page of 20 gives offset 40 and footerLoading true;
                    // a page of 7 gives offset 27, footerLoading false, and chaining stops.
                    offset += loadedItems.size

                    // The park list is rebuilt from all active webcams loaded so far, not only
                    // from the new page.
                    buildParkList(webcams.onlyActive())
                    publishFilteredWebcams()

                    // A full page of 20 means more pages may follow
                    _footerLoading.value = loadedItems.size == 20

                    internalState = internalState.copy(isLoadingPage = false)

                    // Keep fetching pages while everything has to be loaded
                    when {
                        // Chains the next page straight away while chaining is on and the page was
                        // full.
                        endReached && _footerLoading.value == true -> loadPage()
                        _footerLoading.value == false -> endReached = false
                    }
                },
                { error ->
                    internalState = internalState.copy(isLoadingPage = false)
                    endReached = false
                    _footerLoading.value = false

                    // After a failed later page, the items already loaded stay on screen instead
                    // of being replaced by an error.
                    if (webcams.isEmpty()) {
                        val mapped = errorMapper.map(error)

                        _webCams.value = Result.Error(mapped)

                        if (_screen.value == ScreenMode.Search) {
                            _parks.value = Result.Error(mapped)
                        }
                    }
                }
            )
        loadDisposables.add(disposable)
    }

    private fun loadCategories() {
        val disposable = getWebcamsCategoriesUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    categories = list
                    // Only a successful category response makes rebuildFilterItems produce chips;
                    // before that it returns at once.
                    rebuildFilterItems()
                },
                { error ->
                    _filters.value = Result.Error(errorMapper.map(error))
                }
            )
        disposables.add(disposable)
    }

    private fun resetAndLoad(endReached: Boolean) {
        resetState(endReached)
        loadPage()
    }

    private fun resetState(endReached: Boolean) {
        // Cancels any pending page first so that a stale response cannot merge into the cleared
        // list.
        loadDisposables.clear()

        this.endReached = endReached
        offset = 0
        webcams = emptyList()
        _footerLoading.value = false
        internalState = internalState.copy(isLoadingPage = false)
    }

    private fun buildParkList(items: List<WebcamListingDataResponse>) {
        // Parks are deduplicated by parkCode, keeping the first one seen; HTML is then stripped
        // from their names before sorting.
        parkList = items.asSequence()
            .mapNotNull { it.relatedParks }
            .flatten()
            .distinctBy { it.parkCode }
            .map { it.copy(fullName = TextFormatter.stripHtml(it.fullName)) }
            .sortedWith(ParkNameComparator())
            .toList()

        applySearchQuery()
    }

    private fun rebuildFilterItems() {
        val categories = categories ?: return

        val defaults = buildList {
            add(WebcamFilter.default)
            addAll(categories.map {
                WebcamFilter(StringResource.Simple(it.category), checked = false)
            })
        }

        // A selected park filter is shown in front of the first category filter
        val updated = if (filter.type == WebcamFilter.FilterType.PARK) {
            // Inserts before the first DEFAULT-type entry; if there is none, indexOfFirst gives
            // -1, which is coerced to 0, so the park chip goes first.
            val index = defaults.indexOfFirst { it.type == WebcamFilter.FilterType.DEFAULT }.coerceAtLeast(0)

            defaults.toMutableList().apply { add(index, filter) }
        } else {
            defaults
        }

        // An entry is checked only when its type and text both equal the selected filter.
        _filters.value = Result.Success(updated.map { it.copy(checked = isSameFilter(it, filter)) })
    }

    private fun applySearchQuery() {
        val allParks = parkList ?: return
        val term = _query.value.orEmpty()

        // A blank query shows every park. Otherwise names containing the term are kept, ignoring
        // case, and exact matches move to the front. Example: with the term "bay", a park named
        // "Bay" comes before "Bay Lake". The sort is stable, so the other parks keep their
        // alphabetical order.
        _parks.value = if (term.isBlank()) {
            Result.Success(allParks)
        } else {
            Result.Success(
                allParks
                    .filter { it.fullName?.contains(term, ignoreCase = true) == true }
                    .sortedWith(
                        compareByDescending<PlaceRelatedParks> { it.fullName.equals(term, ignoreCase = true) }
                            .thenBy { it.fullName?.contains(term, ignoreCase = true) }
                    )
            )
        }
    }

    private fun publishFilteredWebcams() {
        _webCams.value = Result.Success(
            webcamMapper.map(webcams.onlyActive().applySelectedFilter(), ::onCameraClicked)
        )
    }

    private fun List<WebcamListingDataResponse>.applySelectedFilter(): List<WebcamListingDataResponse> =
        when (filter.type) {
            WebcamFilter.FilterType.PARK -> filterByPark()
            WebcamFilter.FilterType.DEFAULT -> filterByCategory()
            WebcamFilter.FilterType.ALL -> this
        }

    private fun List<WebcamListingDataResponse>.distinctById(): List<WebcamListingDataResponse> =
        distinctBy { it.id }

    private fun List<WebcamListingDataResponse>.onlyActive(): List<WebcamListingDataResponse> =
        filter { it.isActive() }

    private fun List<WebcamListingDataResponse>.filterByCategory(): List<WebcamListingDataResponse> {
        // Returns nothing if the filter text is not simple text or if categories are not loaded.
        val name = (filter.text as? StringResource.Simple)?.text ?: return emptyList()
        val categories = categories ?: return emptyList()
        val ids = categories
            .filter { it.category == name }
            .flatMap { it.webcams }
            .toSet()

        // Keeps webcams whose id is listed by any category with the selected name.
        return filter { it.id in ids }
    }

    private fun List<WebcamListingDataResponse>.filterByPark(): List<WebcamListingDataResponse> {
        val parkName = (filter.text as? StringResource.Simple)?.text ?: return emptyList()
        val parks = parkList ?: return emptyList()
        // Matches the selected name against the stripped park names, then filters by park code so
        // that differently formatted names on the webcams still match.
        val code = parks.firstOrNull { it.fullName == parkName }?.parkCode ?: return emptyList()
        return filter { it.relatedParks?.any { park -> park.parkCode == code } == true }
    }

    private fun isSameFilter(a: WebcamFilter, b: WebcamFilter): Boolean =
        a.type == b.type && a.text == b.text

    private fun onCameraClicked(it: WebcamListingDataResponse?) {
        if (it != null) {
            router?.onWebcamClicked(it)
        }
    }

    override fun onCleared() {
        super.onCleared()

        router = null
        // Disposes both subscription containers so that no callback touches the LiveData after the
        // ViewModel is cleared.
        disposables.clear()
        loadDisposables.clear()
    }

    data class InternalState(
        val isLoadingPage: Boolean,
    )
}
