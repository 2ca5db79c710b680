/*
 * Supplies park data to callers as reactive streams, mostly by passing each call on to one of the
 * injected services or DAOs. Campgrounds and places are the exception: the park's cache record and
 * a network fetch are handed to NetworkBoundFetch.fetchCombined together with a local DAO read. A
 * fetch merges the park's own list with extra records looked up by related location ids. It stores
 * the merged list under the requested park code, then clears that cache type. Lodging is derived
 * from amenity categories by matching a localized label, and offline status comes from the offline
 * state source.
 */
package gov.fendabex.mobileapp.data.source

import app.cache.policy.NetworkBoundFetch
import app.data.dao.CampgroundsDao
import app.data.dao.ParksDao
import app.data.dao.PlacesDao
import app.error.ScreenListener
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import gov.fendabex.mobileapp.gtfs.data.repository.GftsRepository
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource
import gov.fendabex.mobileapp.offlineStorage.data.ParkOfflineState
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.data.multimedia.MultimediaService
import app.network.NpsApi as NetworkApi
import app.park.repository.AlertsService
import app.park.repository.ParkAmenitiesStream
import app.park.repository.ParkApi
import app.park.repository.ParkPhotosApi
import app.park.repository.ParkTrailsApi
import app.park.repository.ParkVisitsApi
import app.providers2.StringResources
import app.park.data.ParkDetailsSource
import java.util.Optional
import gov.fendabex.mobileapp.park.data.model.ParkResult
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.alert.AlertsResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse

/**
 * The only state kept here is the page size. Each public method builds a new stream from the
 * injected sources on every call.
 */
internal class ParkDataSourceImpl(
    private val parkLocationCategoryRepository: ParkAmenitiesStream,
    private val parkRelatedLocationsRepository: ParkRelatedLocationsRepository,
    private val multimediaRepository: MultimediaService,
    private val parkCacheRepository: ParkCacheRepository,
    private val parkHomeRepository: ParkApi,
    private val alertsRepository: AlertsService,
    private val roadClosuresRepository: ParkPhotosApi,
    private val stringsRepository: StringResources,
    private val networkService: NetworkApi,
    private val campgroundsDao: CampgroundsDao,
    private val parksDao: ParksDao,
    private val placesDao: PlacesDao,
    private val parkEventsRepository: ParkVisitsApi,
    private val parkTrailsRepository: ParkTrailsApi,
    private val trailsPdfRepository: TrailsPdfRepository,
    private val offlineStateSource: OfflineStateSource,
    private val gtfsRepository: GftsRepository,
    private val appErrorTracker: ScreenListener,
    private val suggestionRepository: ParkDetailsSource
) : ParkDataSource {


    /**
     * Every network list request starts at offset 0 with this limit, and no later page is ever
     * requested.
     */
    private val pageSize = 1000

    /**
     * Fetch campgrounds from merged sources: park API + location category assets. Single emission.
     */
    private fun fetchCampgrounds(parkCode: String): Single<List<CampgroundsDataResponse>> {
        // A null campgrounds field becomes an empty list. Errors are not caught here, unlike the
        // by-id lookups, so a failure of this call fails the whole fetch.
        val parkCampgrounds: Single<List<CampgroundsDataResponse>> =
            networkService.getCampgrounds(parkCode, 0, pageSize)
                .map { it.campgrounds ?: emptyList() }

        val locationCategoryIds: Single<List<String>> = parkRelatedLocationsRepository
            .getRelatedLocationIds(parkCode, CategoryType.CAMPGROUNDS)

        // zip waits for both sources, and an error in either one ends the fetch. Example: the park
        // list has ids a and b, and the category ids are b and c. Only c is looked up, and the
        // result is a and b followed by c's record.
        return Single.zip(locationCategoryIds, parkCampgrounds) { locationCategoryCampgrounds, parkCampgroundsList ->
            // Keep only the location category ids that the park list does not already contain
            val parkIds = parkCampgroundsList.map { it.id }
            locationCategoryCampgrounds.filter { !parkIds.contains(it) } to parkCampgroundsList
        }.flatMap { (ids, camps) ->
            fetchCampgroundsByCodes(ids).flatMap { locationCampgrounds ->
                val combined = camps + locationCampgrounds
                // The steps run in order: save, then clear the campgrounds cache entry, then emit
                // the merged list. If the save or the clear fails, no list is emitted.
                saveCampgroundsToPark(parkCode, combined)
                    .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.CAMPGROUNDS))
                    .andThen(Single.just(combined))
            }
        }
    }

    /**
     * Fetch places from merged sources: park API + location category assets. Single emission.
     */
    private fun fetchPlaces(parkCode: String): Single<List<PlacesDataResponse>> {
        val parkPlaces: Single<List<PlacesDataResponse>> =
            networkService.getPlaces(parkCode, 0, pageSize).map { it.places ?: emptyList() }

        val locationCategoryIds: Single<List<String>> = parkRelatedLocationsRepository
            .getRelatedLocationIds(parkCode, CategoryType.PLACE)

        // This is the same de-duplication as for campgrounds, keyed on the place id. Category ids
        // already present in the park's own places are not fetched a second time.
        return Single.zip(locationCategoryIds, parkPlaces) { locationCategoryPlaces, parkPlacesList ->
            // Keep only the location category ids that the park list does not already contain
            val parkIds = parkPlacesList.map { it.id }
            locationCategoryPlaces.filter { !parkIds.contains(it) } to parkPlacesList
        }.flatMap { (ids, places) ->
            fetchPlacesByCodes(ids).flatMap { locationPlaces ->
                val combined = places + locationPlaces
                // The save and the cache clear for PLACES must both complete before the merged
                // places list is emitted.
                savePlacesToPark(parkCode, combined)
                    .andThen(parkCacheRepository.clearCache(parkCode, ParkCacheRepository.ParkCacheType.PLACES))
                    .andThen(Single.just(combined))
            }
        }
    }

    /**
     * Fetch places by location category IDs (assets). Returns Single<List<PlacesDataResponse>>.
     */
    private fun fetchPlacesByCodes(codes: List<String>): Single<List<PlacesDataResponse>> {
        // Blank ids are dropped before joining, so ["x", "", "y"] becomes "x,y". An empty or
        // all-blank list gives an empty string and takes the branch with no network call.
        val ids = codes.filter { it.isNotEmpty() }.joinToString(",")
        return if (ids.isNotEmpty()) {
            // A failure here turns into an empty list. The park's own places are then still saved
            // and emitted, only without the extra category records.
            networkService.getPlacesById(ids, 0, pageSize)
                .map { it.places ?: emptyList() }
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Fetch campgrounds by location category IDs (assets). Returns Single<List<CampgroundsDataResponse>>.
     */
    private fun fetchCampgroundsByCodes(codes: List<String>): Single<List<CampgroundsDataResponse>> {
        val ids = codes.filter { it.isNotEmpty() }.joinToString(",")
        return if (ids.isNotEmpty()) {
            // This uses the same comma-joined ids and the same empty-list fallback on error as the
            // places lookup.
            networkService.getCampgroundsPaged(ids, 0, pageSize)
                .map { it.campgrounds ?: emptyList() }
                .onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * The throwable is ignored and the result is always false. isOfflinePark uses it to turn any
     * error into "not offline".
     */
    private fun onErrorFalse(throwable: Throwable): Boolean = false

    /**
     * Persist campgrounds to local DB under park context.
     * Adds hierarchical parkCode (park) and relatedParkCode (source) to each item.
     */
    private fun saveCampgroundsToPark(parkCode: String, campgrounds: List<CampgroundsDataResponse>): Completable {
        // apply rewrites each incoming object in place and returns it, so the items of the
        // caller's combined list are the same objects, already changed.
        val campgroundsWithParks = campgrounds.map { campground ->
            campground.apply {
                // This must run before the next line: parkCode still holds the record's own park
                // here. Swapping the two lines would copy the requested park code into both
                // fields.
                relatedParkCode = campground.parkCode  // Store source park
                this.parkCode = parkCode                // Set current park
            }
        }
        // The returned Completable is chained by fetchCampgrounds, so the merged list is emitted
        // only after this write completes.
        return campgroundsDao.upsertAll(campgroundsWithParks)
    }

    /**
     * Persist places to local DB under park context.
     * Adds hierarchical parkCode (park) and relatedParkCode (source) to each item.
     */
    private fun savePlacesToPark(parkCode: String, places: List<PlacesDataResponse>): Completable {
        val placesWithParks = places.map { place ->
            place.apply {
                // The source park is the first related park entry. It is null when relatedParks is
                // null or empty.
                relatedParkCode = place.relatedParks?.firstOrNull()?.parkCode  // Get source park
                this.parkCode = parkCode                // Set current park
            }
        }
        return placesDao.upsertAll(placesWithParks)
    }

    override fun getAlerts(parkCode: String): Single<Optional<AlertsResponse>> {
        return alertsRepository.getAlerts(parkCode) as Single<Optional<AlertsResponse>>
    }

    override fun getCampgrounds(parkCode: String): Observable<List<CampgroundsDataResponse>> {
        // The cache lookup yields a pair. Its second value and first.campgroundsStored are passed
        // on, together with lambdas for the network fetch and the DAO read. Because they are
        // lambdas, neither runs until fetchCombined invokes it. Errors are reported to
        // appErrorTracker under the ParkCampgrounds screen.
        return parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            NetworkBoundFetch.fetchCombined(
                it.second,
                it.first.campgroundsStored,
                { fetchCampgrounds(parkCode) },
                { campgroundsDao.findByParkCode(parkCode) },
                appErrorTracker,
                ScreenListener.Screen.ParkCampgrounds(parkCode)
            )
        }
    }

    override fun getEvents(parkCode: String): Observable<List<EventsDataResponse>> {
        return parkEventsRepository.get(parkCode) as Observable<List<EventsDataResponse>>
    }

    override fun getGtfs(parkCode: String): Observable<Optional<List<GtfsData>>> {
        return gtfsRepository.get(parkCode)
    }

    override fun getMultimediaDetails(multimedia: List<MultimediaData>): Single<List<MultimediaData>> {
        return multimediaRepository.getMultimediaDetails(multimedia)
    }

    override fun getPark(parkCode: String): Observable<ParkResult> {
        return parkHomeRepository.getPark(parkCode) as Observable<ParkResult>
    }

    override fun getParkPreview(parkCode: String): Maybe<ParksDataResponse> {
        // This reads only the local parks table; no network request is made.
        return parksDao.findByParkCode(parkCode)
    }

    override fun getPlaces(parkCode: String): Observable<List<PlacesDataResponse>> {
        // This mirrors getCampgrounds but uses the placesStored flag, the places DAO read and the
        // ParkPlaces screen for error reporting.
        return parkCacheRepository.getParkCache(parkCode).flatMapObservable {
            NetworkBoundFetch.fetchCombined(
                it.second,
                it.first.placesStored,
                { fetchPlaces(parkCode) },
                { placesDao.getByParkCode(parkCode) },
                appErrorTracker,
                ScreenListener.Screen.ParkPlaces(parkCode)
            )
        }
    }

    override fun getRoads(parkCode: String): Observable<Optional<RoadClosure>> {
        return roadClosuresRepository.get(parkCode) as Observable<Optional<RoadClosure>>
    }

    override fun getSuggestions(parkContainer: ParkContainer.Available.Full): Observable<List<SuggestionEntity>> {
        return suggestionRepository.observe(parkContainer) as Observable<List<SuggestionEntity>>
    }

    override fun getTrails(parkCode: String): Observable<List<TrailDataResponse>> {
        return parkTrailsRepository.getTrails(parkCode) as Observable<List<TrailDataResponse>>
    }

    override fun getTrailsInfo(parkCode: String): Observable<Optional<TrailsPdfDataResponse>> {
        // Every emitted PDF response is wrapped in Optional.of, so this path never emits an empty
        // Optional.
        return trailsPdfRepository.get(parkCode).map { Optional.of(it) }
    }

    override fun getWhereToStay(parkCode: String): Single<List<AssetsResponse>> {
        // Only the first emission of the amenity stream is used. A stream that completes without
        // one gives an empty list, and an error also gives an empty list.
        return (parkLocationCategoryRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>)
            .first(emptyList())
            .onErrorReturnItem(emptyList())
            .map { categories: List<LocationCategoryDataResponse> ->
                val accommodationsType = categories.firstOrNull { category ->
                    category.title.equals(stringsRepository.getString(R.string.places_accommodations_label), ignoreCase = true)
                }

                (accommodationsType?.assets ?: emptyList())
                    .flatMap { asset: AssetsResponse ->
                        categories.firstOrNull { category ->
                            category.id == asset.id
                        }?.assets ?: emptyList()
                    }
            }
    }

    override fun isOfflinePark(parkCode: String): Single<Boolean> {
        // Only the ParkOfflineState.Existed state counts as offline. Any other state, or an error
        // from the source, yields false.
        return offlineStateSource.get(parkCode)
            .map { offlineState -> offlineState is ParkOfflineState.Existed }
            .onErrorReturn { onErrorFalse(it) }
    }

    /**
     * markUpdated is subscribed on the io scheduler, so the caller's thread does not run the
     * update work.
     */
    override fun markParkAsCached(parkCode: String): Completable =
        parkCacheRepository
            .markUpdated(parkCode)
            .subscribeOn(Schedulers.io())
}
