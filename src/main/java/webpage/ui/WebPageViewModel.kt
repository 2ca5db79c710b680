/*
 * Runs a web page screen. Navigation params pick a page source, the loaders zip provider and
 * repository Singles into a URL plus a script/style modifier, and the result goes into one
 * LiveData state that the view renders. A connectivity stream, started on construction, reloads
 * the page or switches it to an offline error depending on the current progress. View events enter
 * through handleEvent. Rx work subscribes on io and delivers on the main thread, so state writes
 * happen there; every subscription goes into one CompositeDisposable that onCleared disposes.
 */
package webpage.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import delegates.LiveDataDelegate
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.singleton.holder.GuideTypeLabels
import app.park.categories.ParkInfoCategory
import app.park.categories.WebPageModifier
import app.navigation6.NavigationExtra
import app.navigation6.NavigationExtra.Page as PageExtra
import app.navigation6.NavigationExtra.Park as ParkExtra
import app.network2.ConnectivityMonitor
import app.brinovo.ExternalLinkProvider
import app.brinovo.ParkPageInjector
import repository.StyleRepository
import app.providers2.StringResources
import app.tracking.ScreenTracking
import app.tracking.WebPageTracking
import app.webpage.WebPageState
import app.webpage.WebPageState.Progress
import webpage.ui.WebPageViewModel.WebPageEvent.ParkExtraEvent

class WebPageViewModel(
    private val pageParamsMapper: GuideTypeLabels,
    private val pageUrlProvider: ExternalLinkProvider,
    private val webPageRepository: StyleRepository,
    private val stringsRepository: StringResources,
    private val injectionCommandProvider: ParkPageInjector,
    private val deepLinkHandler: DeepLinkHandler,
    private val webPageTracking: WebPageTracking
) : ViewModel() {

    /**
     * Events the view sends; each one maps to a single branch of handleEvent.
     */
    sealed interface WebPageEvent {

        class OpenUriEvent(val uri: Uri) : WebPageEvent

        data object OnRetry : WebPageEvent

        /**
         * A true value becomes Progress.Success after the delay in setProgressVisible, and false
         * becomes Loading.
         */
        data class OnToggleProgress(val isPageLoaded: Boolean) : WebPageEvent

        class ParkExtraEvent(val params: NavigationExtra) : WebPageEvent
    }

    /**
     * The form of NavigationExtra that loadDocument branches on; parkName sits on the interface so
     * buildState can read it without branching.
     */
    private sealed interface PageSource {
        data class ParkPage(
            val parkCode: String,
            override val parkName: StringResource?,
            val type: ParkInfoCategory
        ) : PageSource

        data class WebPage(
            val url: String?,
            val content: String?,
            val parkCode: String?,
            val isNewsRelease: Boolean,
            override val parkName: StringResource?
        ) : PageSource

        val parkName: StringResource?
    }

    /**
     * Set by setPageParams and replaced by showPage once a park name is fetched; while it is null,
     * loadDocument and the network callback do nothing.
     */
    private var currentParams: NavigationExtra? = null

    private val disposables = CompositeDisposable()

    /**
     * The progress of the latest state, used by the loaders and the network callback to decide
     * whether a result may still be applied.
     */
    private val currentStatus: Progress?
        get() = stateLiveData.value?.progress

    init {
        observeNetwork()
    }

    /**
     * Starts in Loading with the label toggle wired in, so the view shows progress before any
     * params arrive.
     */
    private val stateLiveData = MutableLiveData<WebPageState>(
        WebPageState(Progress.Loading, onToggleLabelVisibility = ::toggleLabelVisibility)
    )
    val state: LiveData<WebPageState> by LiveDataDelegate(stateLiveData)

    fun handleEvent(context: Context, event: WebPageEvent) {
        when (event) {
            is ParkExtraEvent -> {
                setPageParams(event.params)
            }

            is WebPageEvent.OnToggleProgress -> {
                setProgressVisible(event.isPageLoaded)
            }

            is WebPageEvent.OnRetry -> {
                // Progress is reset before loading because both loaders drop their result while
                // the state is OfflineModeError.
                stateLiveData.value = stateLiveData.value?.copy(progress = Progress.Loading)
                loadDocument()
            }

            is WebPageEvent.OpenUriEvent -> {
                // Routing runs on io with no observeOn; onErrorComplete turns a failed route into
                // a quiet completion.
                val subscription = deepLinkHandler
                    .route(context, event.uri)
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe()
                disposables.add(subscription)
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    private fun observeNetwork() {
        // distinctUntilChanged comes after the map, so only real flips of the connected flag reach
        // the when below.
        val subscription = ConnectivityMonitor
            .observeState()
            .map { it.isConnected }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe {
                if (currentParams == null) return@subscribe
                val pageParams = currentParams
                // A PageExtra that already carries non-blank content needs no network, so every
                // connectivity change reloads it whatever the progress.
                val useCachedParams = pageParams is PageExtra && !(pageParams.content.isNullOrBlank())
                when {
                    useCachedParams -> {
                        loadDocument()
                    }

                    // Connected while the first load is still pending.
                    it && currentStatus is Progress.Loading -> {
                        loadDocument()
                    }

                    (currentStatus !is Progress.Success && !it) -> {
                        // Disconnected before any successful load: the state is rebuilt from
                        // params through buildState, which drops url and modifier; a page already
                        // in Success is left as it is.
                        stateLiveData.value = buildState(Progress.OfflineModeError)
                    }

                    (it && currentStatus is Progress.OfflineModeError || currentStatus is Progress.FailedToLoadError) -> {
                        // Covers reconnecting after an offline error and the failed-load case;
                        // Loading is set first so the loader's guard lets the new result through.
                        stateLiveData.value = stateLiveData.value?.copy(progress = Progress.Loading)
                        loadDocument()
                    }

                    else -> Unit
                }
            }
        disposables.add(subscription)
    }

    /**
     * Only the URL pattern in findParkCode triggers a lookup; on success currentParams becomes a
     * copy carrying the fetched name, so later toSource and buildState calls use it, and the error
     * and completion callbacks keep pageExtra unchanged.
     */
    private fun showPage(pageExtra: NavigationExtra.Page) {
        // For nps.gov park URLs, look up the park name by the park code in the URL
        val parkCode = pageExtra.url.findParkCode()

        if (parkCode != null) {
            val subscription = webPageRepository
                .getParkName(parkCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { apiParkName ->
                        currentParams = pageExtra.copy(parkName = apiParkName)
                        // The title from the extra is written together with the fetched name; when
                        // the extra has no title, the title becomes null.
                        stateLiveData.value = with(stateLiveData.value) {
                            val title = pageExtra.title?.let(StringResource::Simple)
                            val parkName = StringResource.Simple(apiParkName)
                            this?.copy(parkName = parkName, title = title)
                        }
                    },
                    { currentParams = pageExtra },
                    { currentParams = pageExtra })
            disposables.add(subscription)
        } else {
            currentParams = pageExtra
            // With no park code in the URL, the name comes from the extra itself, and a null name
            // clears any name left from an earlier page.
            stateLiveData.value = with(stateLiveData.value) {
                val parkName = pageExtra.parkName?.let(StringResource::Simple)
                if (parkName != null) {
                    this?.copy(parkName = parkName)
                } else {
                    this?.copy(parkName = null)
                }
            }
        }
    }

    /**
     * Only tracks the page view and never touches state. For a park, the URL comes from the
     * provider and the title is the resolved category label, and a failure skips tracking through
     * the empty error handler.
     */
    private fun handleParams(params: NavigationExtra) {
        when (params) {
            is NavigationExtra.Park -> {
                val subscription = pageUrlProvider
                    .uriSingle(params.type, params.parkCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { uri -> uri.toString() }
                    .subscribe({ pageUrl ->
                        val title = pageParamsMapper.labelFor(params.type).resolve()
                        trackPageView(params.parkCode, pageUrl, title)
                    }, { })
                disposables.add(subscription)
            }

            is NavigationExtra.Page -> {
                // Example: a URL whose first path segment is "ABCD" gives "abcd"; a first segment
                // such as "visit" (five letters) gives null.
                val parkCode = params.url.extractParkCode()
                trackPageView(parkCode, params.url, params.title)
            }
        }
    }

    /**
     * Every tracked view ends the tracking session right away.
     */
    private fun trackPageView(parkCode: String?, url: String, title: String?) {
        webPageTracking.trackWebPage(
            parkCode,
            entity = ScreenTracking.ParkEntity.Default(
                name = title,
                id = url
            )
        )
        webPageTracking.endSession()
    }

    private fun loadDocument() {
        // Without params there is nothing to load; the network callback and retry both depend on
        // this early return.
        val parkPage = currentParams ?: return
        when (val source = parkPage.toSource()) {
            is PageSource.WebPage -> {
                loadUrlPage(source)
            }

            is PageSource.ParkPage -> {
                loadParkPage(source)
            }
        }
    }

    /**
     * Waits for all three Singles; if any one fails, the state becomes FailedToLoadError. On
     * success progress stays Loading, because completion comes later from the view through
     * OnToggleProgress.
     */
    private fun loadParkPage(parkPage: PageSource.ParkPage) {
        val subscription = Single
            .zip(
                pageUrlProvider.uriSingle(parkPage.type, parkPage.parkCode),
                injectionCommandProvider.buildScript(),
                webPageRepository.getStyle()
            ) { uri: Uri, injectionCommand: WebPageModifier.InjectionCommand, styleModifier: WebPageModifier.CssModifier ->
                uri.toString() to WebPageModifier(injectionCommand, styleModifier)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (url, document) ->
                    if (currentStatus !is Progress.OfflineModeError) {
                        stateLiveData.value = stateLiveData.value?.copy(
                            progress = Progress.Loading,
                            url = url,
                            webPageModifier = document,
                            parkName = parkPage.parkName,
                            title = pageParamsMapper.labelFor(parkPage.type)
                        )
                    }
                },
                {
                    stateLiveData.value = stateLiveData.value?.copy(
                        progress = Progress.FailedToLoadError
                    )
                }
            )
        disposables.add(subscription)
    }

    private fun loadUrlPage(parkPage: PageSource.WebPage) {
        // Same flow as loadParkPage without the URL lookup, since the URL or inline content
        // already comes with the source.
        val subscription = Single
            .zip(
                injectionCommandProvider.buildScript(),
                webPageRepository.getStyle()
            ) { injectionCommand: WebPageModifier.InjectionCommand, styleModifier: WebPageModifier.CssModifier ->
                WebPageModifier(injectionCommand, styleModifier)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { document ->
                    if (currentStatus is Progress.OfflineModeError) return@subscribe
                    // A title is applied only while currentParams is still a PageExtra with this
                    // exact URL; otherwise the title becomes null.
                    val params = currentParams as? PageExtra
                    val overridenTitle = when {
                        params != null && params.url == parkPage.url -> params.title
                        else -> null
                    }
                    stateLiveData.value = stateLiveData.value?.copy(
                        progress = Progress.Loading,
                        url = parkPage.url,
                        content = parkPage.content,
                        webPageModifier = document,
                        parkName = parkPage.parkName,
                        parkCode = parkPage.parkCode,
                        title = overridenTitle?.let(StringResource::Simple),
                        isNewsRelease = parkPage.isNewsRelease,
                    )
                },
                {
                    // The park name is kept on failure so the header still shows it beside the
                    // error.
                    stateLiveData.value = stateLiveData.value?.copy(
                        progress = Progress.FailedToLoadError,
                        parkName = parkPage.parkName
                    )
                }
            )
        disposables.add(subscription)
    }

    /**
     * Skipping an unchanged value avoids sending a duplicate state to observers.
     */
    private fun toggleLabelVisibility(visible: Boolean) {
        if (stateLiveData.value?.isParkLabelVisible == visible) return
        stateLiveData.value = stateLiveData.value?.copy(isParkLabelVisible = visible)
    }

    private fun setProgressVisible(isPageLoaded: Boolean) {
        // Each call schedules its own delayed write and earlier ones are not cancelled, so true
        // followed quickly by false gives Success and then Loading, about 700 ms after each call.
        // The write replaces whatever progress is current when it lands.
        val disposable = Observable.just(isPageLoaded)
            .delay(DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe {
                stateLiveData.value = with(stateLiveData.value) {
                    this?.copy(
                        progress = when (it) {
                            true -> Progress.Success
                            false -> Progress.Loading
                        }
                    )
                }
            }
        disposables.add(disposable)
    }

    /**
     * A Park extra always yields a park name, while a Page extra yields one only when its parkName
     * is non-null.
     */
    private fun NavigationExtra.toSource(): PageSource = when (this) {
        is PageExtra -> PageSource.WebPage(
            url,
            content,
            parkCode,
            isNewsRelease,
            parkName?.let { StringResource.Simple(it) }
        )
        is ParkExtra -> PageSource.ParkPage(
            parkCode,
            StringResource.Simple(parkName),
            type
        )
    }

    /**
     * Rebuilds state from params alone, so url, content and modifier are dropped. Without params
     * it returns a bare Loading state that has no label toggle.
     */
    private fun buildState(progress: Progress): WebPageState {
        val currentParams = currentParams ?: return WebPageState(Progress.Loading)
        val previousUrl = stateLiveData.value?.url
        val currentUrl = (currentParams as? PageExtra)?.url
        return when (currentParams) {
            is PageExtra -> {
                // Example: previousUrl "a" and currentUrl "b" drop the title, while a null
                // previousUrl keeps it.
                val parkName = currentParams.toSource().parkName
                val title = currentParams.title
                    .takeIf { previousUrl == null || previousUrl == currentUrl }
                    ?.let(StringResource::Simple)
                WebPageState(
                    progress,
                    parkName = parkName,
                    parkCode = currentParams.parkCode,
                    title = title,
                    isNewsRelease = currentParams.isNewsRelease,
                    onToggleLabelVisibility = ::toggleLabelVisibility
                )
            }
            is ParkExtra -> WebPageState(
                progress,
                parkName = currentParams.toSource().parkName,
                title = pageParamsMapper.labelFor(currentParams.type),
                onToggleLabelVisibility = ::toggleLabelVisibility
            )
        }
    }

    /**
     * Does not load on its own: loading starts from the network callback or from a retry.
     * currentParams is set before showPage, which may replace it later.
     */
    private fun setPageParams(params: NavigationExtra) {
        currentParams = params
        val selectedParams = params as? PageExtra
        if (selectedParams != null) showPage(selectedParams)
        handleParams(params)
    }

    private fun String.extractParkCode(): String? {
        val url = Uri.parse(this)
        return url.extractParkCode()
    }

    /**
     * Accepts only a first path segment of exactly four letters and lowercases it with a root
     * locale.
     */
    private fun Uri.extractParkCode() = pathSegments.getOrNull(0)
        ?.takeIf {
            it.length == 4 && it.all(Char::isLetter)
        }
        ?.lowercase(Locale.ROOT)

    private fun String.findParkCode(): String? {
        // The captured four letters are returned as written, with no lowercasing, unlike
        // extractParkCode.
        val parkUrlPattern = Regex("https://www.fendabex.gov/([a-zA-Z]{4})/")
        return parkUrlPattern.find(this)?.groupValues?.getOrNull(1)
    }

    /**
     * Turns either StringResource form into plain text for tracking.
     */
    private fun StringResource.resolve() = when (this) {
        is StringResource.Resource -> stringsRepository.getString(id)
        is StringResource.Simple -> this.text
    }

    private companion object {

        /**
         * Delay in milliseconds before a page-loaded toggle is applied to the state.
         */
        const val DELAY_MILLIS = 700L
    }
}
