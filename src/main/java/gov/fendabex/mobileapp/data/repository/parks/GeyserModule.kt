/*
 * Builds the live data for one park by joining ten per-park streams into a single ParkResult
 * stream for ParkApi.getPark. The ten sources are split into two combineLatest groups of five. The
 * two groups are then joined again, and each time any source emits, the park response is copied
 * with the newest lists and filtered tiles. The base park record comes from getCachedPark. It asks
 * the park cache whether to fetch, then goes either to the network, which stores the result in the
 * DAO and clears the cache entry, or to the DAO. A network failure is carried on the result as
 * networkError.
 */
package gov.fendabex.mobileapp.data.repository.parks

import analytics2.AnalyticsException
import app.cache.policy.NetworkBoundFetch
import app.data.dao.ParksDao
import app.di.module.AmenityFilter
import app.di.module.FirstCategoryFinder
import app.di.module.LocationCategoryFilter
import app.di.module.PlaceRelatedFilter
import app.di.module.SecondCategoryFinder
import app.di.module.VolunteerOpportunityFilter
import app.error.ScreenListener
import app.network.NpsApi
import app.park.repository.ParkAmenitiesStream
import app.park.repository.ParkApi
import app.park.repository.ParkCampgroundsStream
import app.park.repository.ParkEventsStream
import app.park.repository.ParkNewsFeed
import app.park.repository.ParkStatusStream
import app.park.repository.ParkTourStream
import app.park.repository.ParkUpdatesStream
import app.park.repository.ParkWeatherStream
import gov.fendabex.mobileapp.park.data.model.ParkResult
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.ui.parks.entity.ParksResponse
import gov.fendabex.mobileapp.webcams.data.repository.WebcamsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse as ThingsToDo
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse as Tours
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse as VisitorCenter
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse as AmenityData
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse as PassportStamp
import gov.fendabex.mobileapp.park.data.response.opportunity.VolunteerOpportunitiesDataResponse as VolunteerOpportunity
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse as LocationCategories
import gov.fendabex.mobileapp.feature.entrance.domain.model.EntranceDetails as EntranceStatus
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse as WebCam

/**
 * Implements ParkApi only by composing the injected streams, tile filters and storage; it keeps no
 * mutable state in its fields.
 */
class GeyserModule(
    private val parksDao: ParksDao,
    private val parkCacheRepository: ParkCacheRepository,
    private val networkService: NpsApi,
    private val locationCategoryRepository: ParkAmenitiesStream,
    private val thingsToDoRepository: ParkWeatherStream,
    private val toursRepository: ParkCampgroundsStream,
    private val visitorCentersRepository: ParkTourStream,
    private val amenitiesRepository: ParkUpdatesStream,
    private val zendeNixRepository: ParkEventsStream,
    private val volunteerOpportunitiesRepository: ParkNewsFeed,
    private val whatToSeeTileProvider: FirstCategoryFinder,
    private val whereToStayTileProvider: SecondCategoryFinder,
    private val customTilesProvider: LocationCategoryFilter,
    private val amenitiesTileProvider: AmenityFilter,
    private val entranceRepository: ParkStatusStream,
    private val volunteerOpportunitiesTilesProvider: VolunteerOpportunityFilter,
    private val webCamsRepository: WebcamsRepository,
    private val appErrorTracker: ScreenListener
) : ParkApi {

    /**
     * Holds one latest item from each of the first five sources; RxJava 3 has typed combineLatest
     * overloads for at most nine sources, so ten are joined in two groups.
     */
    data class ParkGroup1(
        val things: List<ThingsToDo>,
        val parkResult: ParkResult,
        val tours: List<Tours>,
        val centers: List<VisitorCenter>,
        val amenities: List<AmenityData>
    )

    /**
     * Holds the latest item from each of the other five sources; entrance is an Optional because
     * RxJava 3 streams cannot emit null, so a missing status still counts as an emission.
     */
    data class ParkGroup2(
        val stamps: List<PassportStamp>,
        val opportunities: List<VolunteerOpportunity>,
        val locations: List<LocationCategories>,
        val entrance: Optional<EntranceStatus>,
        val webCams: List<WebCam>
    )



    /**
     * Nothing is emitted until all ten sources have emitted at least once; after that, one new
     * item from any source produces a fresh ParkResult built from every source's latest value. An
     * error from any source except webcams ends the whole stream.
     */
    override fun getPark(parkCode: String): Observable<ParkResult> {
        /**
         * The outer join fires when either group changes, so a new tours list rebuilds the result
         * with the same, unchanged group-2 values.
         */
        return Observable.combineLatest(
            Observable.combineLatest(
                thingsToDoRepository.streamWeather(parkCode)
                    .subscribeOn(Schedulers.io()),
                getCachedPark(parkCode).subscribeOn(Schedulers.io()),
                toursRepository.streamCampgrounds(parkCode)
                    .subscribeOn(Schedulers.io()),
                visitorCentersRepository.streamTours(parkCode)
                    .subscribeOn(Schedulers.io()),
                amenitiesRepository.streamUpdates(parkCode)
                    .subscribeOn(Schedulers.io()), { things, parkResult, tours, centers, amenities ->
                    ParkGroup1(things as List<ThingsToDo>, parkResult, tours as List<Tours>, centers as List<VisitorCenter>, amenities as List<AmenityData>)
                }
            ),
            Observable.combineLatest(
                zendeNixRepository.streamEvents(parkCode)
                    .subscribeOn(Schedulers.io()),
                volunteerOpportunitiesRepository.streamNews(parkCode)
                    .subscribeOn(Schedulers.io()),
                locationCategoryRepository.streamAmenities(parkCode)
                    .subscribeOn(Schedulers.io()),
                entranceRepository.streamStatus(parkCode)
                    .subscribeOn(Schedulers.io()),
                webCamsRepository.getWithPark(parkCode)
                    .onErrorReturnItem(emptyList())
                    .subscribeOn(Schedulers.io()), { stamps, opportunities, locations, entrance, webCams ->
                    ParkGroup2(stamps as List<PassportStamp>, opportunities as List<VolunteerOpportunity>, locations as List<LocationCategories>, entrance as Optional<EntranceStatus>, webCams)
                }
            ),
            BiFunction { g1: ParkGroup1, g2: ParkGroup2 ->
                val parkResult = g1.parkResult
                // Every listed field is replaced by the latest item from the group streams.
                val updatedParksResponse = parkResult.parksDataResponse.copy(
                    tours = g1.tours,
                    visitorCenters = g1.centers,
                    zendeNix = g2.stamps,
                    volunteerOpportunities = volunteerOpportunitiesTilesProvider.filterByParkCode(parkCode, g2.opportunities),
                    thingsToDo = g1.things,
                    whatToSee = whatToSeeTileProvider.findFirstCategory(g2.locations),
                    whereToStay = whereToStayTileProvider.findSecondCategory(g2.locations),
                    customTiles = customTilesProvider.filterCategories(g2.locations),
                    parksPlaces = amenitiesTileProvider.filterAmenities(g1.amenities, PlaceRelatedFilter.Places),
                    parksVisitorCenters = amenitiesTileProvider.filterAmenities(g1.amenities, PlaceRelatedFilter.VisitorCenters),
                    webcams = g2.webCams
                )
                // Set after copy because it is not among the copy arguments; it changes only the
                // new copy, not the response held in g1.
                updatedParksResponse.locationCategories = g2.locations
                // Keeps networkError from the cached-park result, so a failed refresh still
                // reaches the caller alongside the data that was shown.
                parkResult.copy(parksDataResponse = updatedParksResponse)
            }
        )
    }

    /**
     * The cache lookup yields the entity and a shouldFetch flag. fetchCombined receives the flag,
     * the entity's stored flag, a network source, a local source, the error tracker and the
     * screen. Its list output is reduced to one park by FirstParkMapper, then wrapped with any
     * recorded network error.
     */
    private fun getCachedPark(parkCode: String): Observable<ParkResult> {
        // Local to each call and shared by the lambdas below; once a network fetch fails, every
        // later emission of this stream carries that same error, as nothing here clears it.
        var requestError: Throwable? = null

        return parkCacheRepository.getParkCache(parkCode)
            .flatMapObservable { (parkCacheEntity, shouldFetch) ->
                NetworkBoundFetch.fetchCombined(
                    shouldFetch,
                    parkCacheEntity.parkStored,
                    {
                        // doOnError only records the failure; the error still travels on to
                        // fetchCombined.
                        fetchParkFromNetwork(parkCode).doOnError { e -> requestError = e }
                    },
                    {
                        // Wraps the single stored park in a list, so the local source matches the
                        // list type that the network source emits.
                        parksDao.findByParkCode(parkCode).map(PlacesExtractor)
                    },
                    appErrorTracker,
                    ScreenListener.Screen.ParkOverview(parkCode)
                ).map(FirstParkMapper)
            }.map { parksDataResponse ->
                ParkResult(
                    networkError = requestError,
                    parksDataResponse = parksDataResponse
                )
            }
    }

    /**
     * Turns one park response into a one-element list, for example a park P becomes [P].
     */
    private object PlacesExtractor : Function<ParksDataResponse, List<ParksDataResponse>> {
        override fun apply(t: ParksDataResponse): List<ParksDataResponse> = listOf(t)
    }

    /**
     * Takes the first park of the list; an empty list throws, which errors this stream and
     * therefore the combined getPark stream.
     */
    private object FirstParkMapper : Function<List<ParksDataResponse>, ParksDataResponse> {
        override fun apply(t: List<ParksDataResponse>): ParksDataResponse =
            t.firstOrNull() ?: throw AnalyticsException("Failure on park data fetching")
    }

    /**
     * Unwraps the park list from the API envelope; a null list throws, while an empty list is
     * passed on unchanged.
     */
    private object ParksListMapper : Function<ParksResponse, List<ParksDataResponse>> {
        override fun apply(t: ParksResponse): List<ParksDataResponse> =
            t.parks ?: throw AnalyticsException("Failure on park data fetching")
    }

    /**
     * The steps run in order: upsert the parks, clear the PARK cache entry for this code, then
     * emit the same list. If the upsert fails, the clear and the emission are skipped and the
     * error reaches the caller.
     */
    private fun fetchParkFromNetwork(parkCode: String): Single<List<ParksDataResponse>> {
        return networkService.getPark(parkCode)
            .map(ParksListMapper)
            .flatMap { parks ->
                parksDao.upsertAll(parks)
                    .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.PARK))
                    .andThen(Single.just(parks))
            }
    }
}
