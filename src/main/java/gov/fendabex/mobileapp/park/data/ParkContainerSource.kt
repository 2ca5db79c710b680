/*
 * Loads a park in stages and publishes every stage through one BehaviorSubject. The stages are a
 * Preview from getParkPreview, an Essential container from getPark, a Full container built from
 * places, campgrounds, trails, events, roads and GTFS data, and that Full container again after
 * alerts, multimedia details and suggestions are added. Each stage emits its result to the subject
 * and then starts the next one. The loading tag records which stage is running, so repeated
 * getParkContainer calls neither duplicate nor skip work. A failure that reaches handleErrors
 * sends a NewParkHomeException to the current subject, replaces the subject and clears the tag, so
 * the next call starts over from the preview.
 */
package gov.fendabex.mobileapp.park.data

import feedback.data.ConfigurationModeRepository
import retrofit2.HttpException as HttpErrorDetail
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import gov.fendabex.mobileapp.park.data.extenstion.exponentialBackoff
import gov.fendabex.mobileapp.park.data.model.NewParkHomeException
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsModelWrapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

internal class ParkContainerSource(
    private val provideMainScheduler: () -> Scheduler,
    private val dataSource: ParkDataSource,
    private val removeMapPinHiddenAmenitiesUseCase: RemoveMapPinHiddenAmenitiesUseCase,
    private val configurationModeRepository: ConfigurationModeRepository,
) {
    /**
     * Holds the subscriptions of every stage, plus the mark-as-cached calls, so finalize can
     * dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * This is a var because a BehaviorSubject that has received onError cannot emit again.
     * handleError installs a fresh one after each failure.
     */
    private var subject = BehaviorSubject.create<ParkContainer>()
    /**
     * Holds the tag of the stage that is in progress, and is null when nothing is running. Each
     * stage sets it in doOnSubscribe. It is cleared only when the additional data arrives or when
     * handleError runs.
     */
    private var loading: ContainerTag? = null

    /**
     * Builds a tag from the simple class name of T. Tags are compared by that string, so the
     * Essential and Full stages get distinct tags.
     */
    private inline fun <reified T: ParkContainer.Available> containerTag() =
        ContainerTag(T::class.java.simpleName)

    /**
     * Observers that already hold the old subject get the mapped error. The next getParkContainer
     * call sees a new subject with no value and restarts from the preview.
     */
    private fun handleError(error: Throwable) {
        subject.onError(transformError(error))
        subject = BehaviorSubject.create()
        loading = null
    }

    /**
     * Reports the failure through handleError, then turns it into an empty completion so the
     * subscription ends quietly.
     */
    private fun <T : Any> Maybe<T>.handleErrors() =
        this
            .doOnError { handleError(it) }
            .onErrorComplete()

    /**
     * Same as the Maybe variant. For a Single, onErrorComplete yields a Maybe that completes empty
     * on error.
     */
    private fun <T : Any> Single<T>.handleErrors() =
        this
            .doOnError { handleError(it) }
            .onErrorComplete()

    /**
     * Same as the other variants, for an Observable: the error is reported and the stream then
     * completes without further items.
     */
    private fun <T : Any> Observable<T>.handleErrors() =
        this
            .doOnError { handleError(it) }
            .onErrorResumeNext { Observable.empty<T>() }
            .onErrorComplete()

    /**
     * Fetches alerts, multimedia details and suggestions in parallel and zips them into a copy of
     * the Full container. The copy is emitted as the final stage. Multimedia and suggestions fall
     * back to empty lists, and alerts fall back to no alerts, so only a failure outside those
     * fallbacks fails the zip.
     */
    private fun loadAdditionalData(parkCode: String, container: ParkContainer.Available.Full) {
        val multimediaData = container.park.multimedia.takeIf { !it.isNullOrEmpty() }
            ?.let {
                // Details are requested only when the park lists multimedia. A null or empty list
                // short-circuits to an empty result without a call.
                dataSource.getMultimediaDetails(multimedia = it)
                    .onErrorReturnItem(emptyList<MultimediaData>())
            } ?: Single.just(emptyList<MultimediaData>())

        // The last emitted suggestion list is the one used. If the source emits nothing or fails,
        // the result is an empty list.
        val suggestionsData = dataSource.getSuggestions(container)
            .switchIfEmpty(Observable.just(emptyList<SuggestionEntity>()))
            .lastOrError()
            .onErrorReturn { emptyList() }

        val alertsData = dataSource.getAlerts(parkCode)
            .map {
                // The park is marked as cached only as a side effect of a successful alerts
                // response, once per emitted response.
                markParkAsCached(parkCode)
                it
            }

        // Single.zip waits for all three sources before building the copy. The alerts Optional
        // becomes null on the park when empty.
        val disposable = Single.zip(
            alertsData.exponentialBackoff()
                .onErrorResumeNext { Single.just(Optional.empty()) }
                .subscribeOn(Schedulers.io()),
            multimediaData.exponentialBackoff()
                .subscribeOn(Schedulers.io()),
            suggestionsData
                .subscribeOn(Schedulers.io()),
            { alerts, multimediaDetails, suggestions ->
                container.copy(
                    park = container.park.copy(alerts = alerts.getOrNull()),
                    multimedia = multimediaDetails,
                    suggestions = suggestions,
                )
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(provideMainScheduler())
            .exponentialBackoff(6, 1.5)
            .handleErrors()
            .subscribe {
                // The enriched container replaces the plain Full one. Clearing the tag marks
                // loading as finished, so getParkContainer then starts nothing for a Full value.
                subject.onNext(it)
                loading = null
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Builds the Full container from six sources. Events, roads, GTFS and trails default to empty
     * values when they emit nothing or fail. Places and campgrounds have no fallback, so their
     * errors go to handleErrors after the exponentialBackoff wrapper and fail the whole container.
     */
    private fun loadFullData(parkCode: String, container: ParkContainer.Available.Essential) {
        // The flag is read once per load. It decides whether trails are fetched and is stored in
        // the Full container.
        val configurationModeEnabled = configurationModeRepository.hasFlag()

        val placesData = dataSource.getPlaces(parkCode)

        val campgroundsData = dataSource.getCampgrounds(parkCode)

        val eventsSource = dataSource.getEvents(parkCode)
            .switchIfEmpty(Observable.just(emptyList<EventsDataResponse>()))
            .onErrorReturn { emptyList() }

        val roadsSource = dataSource.getRoads(parkCode)
            .switchIfEmpty(Observable.just(Optional.ofNullable<RoadClosure>(null)))
            .onErrorReturn { Optional.ofNullable(null) }

        val gtfsSource = dataSource.getGtfs(parkCode)
            .switchIfEmpty(Observable.just(Optional.ofNullable<List<GtfsData>>(null)))
            .onErrorReturn { Optional.ofNullable(null) }

        // Trail info is fetched first, and the trail list is fetched only when a wrapper holding
        // just that info says the tile should be shown.
        val trailsModelSource = dataSource.getTrailsInfo(parkCode)
            .switchIfEmpty(Observable.just(Optional.empty()))
            .onErrorReturnItem(Optional.empty())
            .flatMap { trailsInfo ->
                val info = trailsInfo.getOrNull()
                // When shouldShowTile returns false, getTrails is never called and the wrapper
                // gets an empty trail list with the same info.
                val trailsObservable = if (TrailsModelWrapper(
                        info = info
                    ).shouldShowTile(configurationModeEnabled)
                ) {
                    dataSource.getTrails(parkCode)
                } else {
                    Observable.just(emptyList<TrailDataResponse>())
                }
                trailsObservable
                    .switchIfEmpty(Observable.just(emptyList()))
                    .onErrorReturn { emptyList() }
                    .map { trails -> TrailsModelWrapper(trails, info) }
            }

        // combineLatest emits only after all six sources have emitted once. After that it rebuilds
        // the Full container whenever any source emits again.
        val disposable = Observable.combineLatest(
            placesData.subscribeOn(Schedulers.io()),
            campgroundsData.subscribeOn(Schedulers.io()),
            trailsModelSource.subscribeOn(Schedulers.io()),
            eventsSource.subscribeOn(Schedulers.io()),
            roadsSource.subscribeOn(Schedulers.io()),
            gtfsSource.subscribeOn(Schedulers.io()),
            { places, campgrounds, trailsModel, events, roads, gtfs ->

                val visitorCenters = container.park.visitorCenters ?: emptyList()

                // The resolver receives places, visitor centers and campgrounds together with the
                // trails model, and its result fills the trails slot of the container.
                val trailsResult = TrailImageFallbackResolver.resolve(
                    trailsModel = trailsModel,
                    parkCode = parkCode,
                    places = places,
                    visitorCenters = visitorCenters,
                    campgrounds = campgrounds
                )

                // Categories without images take the first non-empty image list of their assets' places
                container.park.locationCategories.orEmpty()
                    .filter { it.images.isNullOrEmpty() }
                    .forEach { category ->
                        val images = category.assets.orEmpty()
                            .firstNotNullOfOrNull {
                            val place = places.find { place ->
                                place.id == it.id
                            }
                           place?.images.takeUnless { image -> image.isNullOrEmpty() }
                        }

                        // This mutates the category object shared with container.park, so the
                        // change is visible in the categories passed below. With assets A and B,
                        // where A's place has no images and B's place has [img], the category gets
                        // [img]. If no asset yields images, null is assigned.
                        category.images = images
                    }

                // Collects ids whose relatedParkCode differs from parkCode. For parkCode "abcd", a
                // place whose relatedParkCode is "efgh" is included, while one with "abcd" is not.
                // The combined list keeps places first, then campgrounds, then visitor centers.
                val relatedPlacesIds = places
                    .filterNot { it.relatedParkCode == parkCode }
                    .map { it.id }
                val relatedCampgroundsIds = campgrounds
                    .filterNot { it.relatedParkCode == parkCode }
                    .map { it.id }
                val relatedVisitorCentersIds = visitorCenters
                    .filterNot { it.relatedParkCode == parkCode }
                    .map { it.id }

                ParkContainer.Available.Full(
                    container.park,
                    null,
                    container.park.locationCategories ?: emptyList(),
                    container.park.zendeNix ?: emptyList(),
                    container.park.thingsToDo ?: emptyList(),
                    places,
                    campgrounds,
                    trailsResult,
                    visitorCenters,
                    relatedPlacesIds + relatedCampgroundsIds +
                            relatedVisitorCentersIds,
                    container.isOfflineDataUsed,
                    configurationModeEnabled,
                    events,
                    roads.getOrNull(),
                    emptyList(),
                    gtfs.getOrNull(),
                )
            }
        )
            .map(removeMapPinHiddenAmenitiesUseCase::invoke)
            .doOnSubscribe { loading = containerTag<ParkContainer.Available.Full>() }
            .doOnNext {
                // A null tag means loading already finished or failed. Later combineLatest
                // emissions are then dropped instead of reaching the subject.
                if (loading != null) {
                    subject.onNext(it)
                    // Every forwarded Full emission starts its own additional-data load.
                    loadAdditionalData(parkCode, it)
                }
            }
            .observeOn(provideMainScheduler())
            .exponentialBackoff(6, 1.5)
            .handleErrors()
            .subscribe()

        compositeDisposable.add(disposable)
    }

    /**
     * Pairs each park response with the offline flag to build the Essential container.
     * isOfflineDataUsed is true only when the response carries a network error and the park is
     * stored offline. With networkError set and isOfflinePark true it is true. With networkError
     * null it is false whatever the flag says.
     */
    private fun loadEssentialData(parkCode: String) {
        val disposable = dataSource.getPark(parkCode = parkCode)
            .flatMapSingle { response ->
                dataSource.isOfflinePark(parkCode = parkCode)
                    .map { isOfflinePark -> response to isOfflinePark }
            }
            .map { (response, isOfflinePark) ->
                ParkContainer.Available.Essential(
                    park = response.parksDataResponse,
                    isOfflineDataUsed = response.networkError != null && isOfflinePark
                )
            }
            .doOnSubscribe { loading = containerTag<ParkContainer.Available.Essential>() }
            .doOnNext {
                // Only emissions arriving while the Essential tag is current are forwarded. Once
                // loadFullData has set the Full tag, further getPark emissions are ignored.
                if (loading == containerTag<ParkContainer.Available.Essential>()) {
                    subject.onNext(it)
                    loadFullData(parkCode, it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(provideMainScheduler())
            .switchIfEmpty(Observable.error(ConnectException()))
            .handleErrors()
            .subscribe()

        compositeDisposable.add(disposable)
    }

    /**
     * Runs fire-and-forget on the io scheduler, and any failure is swallowed.
     */
    private fun markParkAsCached(parkCode: String) {
        val disposable = dataSource.markParkAsCached(parkCode)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * Socket, connection and host failures map to a network error. A RuntimeException maps to a
     * network error only when its cause is an UnknownHostException, and everything else maps to
     * unknown. Retrofit's HttpException extends RuntimeException, so it must be matched in the
     * first branch. For example, RuntimeException(UnknownHostException()) gives networkError and
     * IllegalStateException() gives unknownError.
     */
    private fun transformError(error: Throwable): NewParkHomeException {
        return when(error) {
            is SocketTimeoutException,
            is ConnectException,
            is SocketException,
            is UnknownHostException,
            is HttpErrorDetail,
            -> NewParkHomeException.networkError()
            is RuntimeException -> when(error.cause) {
                is UnknownHostException -> NewParkHomeException.networkError()
                else -> NewParkHomeException.unknownError()
            }
            else -> NewParkHomeException.unknownError()
        }
    }

    /**
     * With no value yet, starts from the preview. When idle, resumes the stage after the cached
     * Preview or Essential value. While a stage is running, or after Full completes, it starts
     * nothing and returns the current subject.
     */
    fun getParkContainer(parkCode: String): Observable<ParkContainer> {
        val value = subject.value
        when {
            value == null -> {
                val disposable = dataSource.getParkPreview(parkCode)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // Empty is emitted and the tag is set before the preview arrives, so a
                        // repeated call finds a value and a loading tag and starts no second
                        // request.
                        subject.onNext(ParkContainer.Empty)
                        loading = containerTag<ParkContainer.Available.Preview>()
                    }
                    .map { ParkContainer.Available.Preview(it) }
                    .observeOn(provideMainScheduler())
                    .doOnSuccess {
                        subject.onNext(it)
                        loadEssentialData(parkCode)
                    }
                    .handleErrors()
                    .subscribe()
                compositeDisposable.add(disposable)
            }
            loading == null -> when(value) {
                is ParkContainer.Available.Preview -> loadEssentialData(parkCode)
                is ParkContainer.Available.Essential -> loadFullData(parkCode, value)
                else -> Unit
            }
            else -> Unit
        }
        // The caller gets the subject current at this moment. After a failure that subject has
        // errored, and a new call is needed to get its replacement.
        return subject
    }

    /**
     * Reports observers of the current subject only, not of any subject replaced after an error.
     */
    fun hasObservers(): Boolean = subject.hasObservers()

    /**
     * Wraps a stage's class simple name. As a value class, equality is by the wrapped string,
     * which the loading checks rely on.
     */
    @JvmInline
    private value class ContainerTag(
        val value: String
    )

    /**
     * Disposes every stage subscription. A disposed CompositeDisposable also disposes anything
     * added to it afterwards, so loads started after this call are cancelled at once.
     */
    fun finalize() {
        compositeDisposable.dispose()
    }
}
