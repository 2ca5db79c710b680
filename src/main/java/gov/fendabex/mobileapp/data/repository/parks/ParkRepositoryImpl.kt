/*
 * Implements PlacesRepository by fetching single park items from NpsApi and reading parks from a
 * local DAO. Each network call passes through withCallbacks with the error tracker and
 * UndefinedScreen, and then a private mapper narrows the response to one item. The Optional
 * mappers feed mapOptional, so a missing item ends the Maybe empty rather than with an error.
 * Tours instead go through toMaybe and flatMap with a MaybeSource. Park lookups skip the network
 * and subscribe the DAO query on the IO scheduler.
 */
package gov.fendabex.mobileapp.data.repository.parks

import feedback.data.ConfigurationModeRepository
import app.data.dao.ParksDao
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailsResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import app.network.NpsApi
import app.rx2.withCallbacks
import app.error.ScreenListener

class ParkRepositoryImpl(
    private val networkService: NpsApi,
    private val parksDao: ParksDao,
    private val appErrorTracker: ScreenListener,
    private val configurationModeRepository: ConfigurationModeRepository
) : PlacesRepository {

    /**
     * Takes the first place. A null or empty list becomes Optional.empty, which mapOptional turns
     * into an empty completion.
     */
    private object PlaceMapper : Function<PlacesResponse, Optional<out PlacesDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: PlacesResponse): Optional<PlacesDataResponse> {
            return Optional.ofNullable(
                response.places.orEmpty().firstOrNull()
            )
        }
    }

    /**
     * Searches the whole trail list for the first entry whose id equals the requested one. No
     * match gives an empty result.
     */
    private class TrailFinder(
        val id: String,
        private val repository: ParkRepositoryImpl) :
        Function<TrailsResponse, Optional<out TrailDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: TrailsResponse): Optional<TrailDataResponse> {
            val trail =
                response.trails.orEmpty().find { it.id == id }
            return Optional.ofNullable(trail)
        }
    }

    /**
     * Follows the same first-element rule as PlaceMapper, applied to visitor centers.
     */
    private object VisitorCenterMapper : Function<VisitorCenterResponse, Optional<out VisitorCenterDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: VisitorCenterResponse): Optional<VisitorCenterDataResponse> {
            return Optional.ofNullable(
                response.visitorCenters.orEmpty().firstOrNull()
            )
        }
    }

    private object ThingsToDoMapper :
        Function<ThingsToDoResponse, Optional<out ThingsToDoDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: ThingsToDoResponse): Optional<ThingsToDoDataResponse> {
            return Optional.ofNullable(
                response.thingsToDo.orEmpty().firstOrNull()
            )
        }
    }

    /**
     * Returns Maybe.empty when there is no first tour, so flatMap completes without a value
     * instead of emitting null.
     */
    private object TourMapper :
        Function<ToursResponse, MaybeSource<ToursDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: ToursResponse): MaybeSource<ToursDataResponse> {
            val first = response.tours.orEmpty().firstOrNull()
            return first?.let { Maybe.just(it) } ?: Maybe.empty()
        }
    }

    private object CampgroundMapper :
        Function<CampgroundsResponse, Optional<out CampgroundsDataResponse>> {
        @Throws(Throwable::class)
        override fun apply(response: CampgroundsResponse): Optional<CampgroundsDataResponse> {
            return Optional.ofNullable(
                response.campgrounds.orEmpty().firstOrNull()
            )
        }
    }

    override fun getVisitorCenter(id: String): Maybe<VisitorCenterDataResponse> {
        return networkService
            .getVisitorCenterByIdPaged(id, 0, 1)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
            .mapOptional(VisitorCenterMapper)
    }

    /**
     * The endpoint is queried by park code with the arguments 0 and 1000, and TrailFinder matches
     * the id locally. A trail missing from that one response is therefore reported as absent.
     */
    override fun getTrail(id: String, parkCode: String): Maybe<TrailDataResponse> {
        return networkService
            .getTrails(parkCode, 0, 1000)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
            .mapOptional(TrailFinder(id, this))
    }

    override fun getCampground(id: String): Maybe<CampgroundsDataResponse> {
        return networkService
            .getCampgroundsPaged(id, 0, 1)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
            .mapOptional(CampgroundMapper)
    }

    override fun getPlace(id: String): Maybe<PlacesDataResponse> {
        return networkService
            .getPlaceById(id)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
            .mapOptional(PlaceMapper)
    }

    override fun getThingsToDo(id: String): Maybe<ThingsToDoDataResponse> {
        return networkService
            .getThingToDoById(id)
            .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
            .mapOptional(ThingsToDoMapper)
    }

    /**
     * The request is subscribed on the IO scheduler. toMaybe is needed because TourMapper returns
     * a MaybeSource for flatMap.
     */
    override fun getTourById(id: String): Maybe<ToursDataResponse> = networkService
        .getTourById(id)
        .subscribeOn(Schedulers.io())
        .withCallbacks(appErrorTracker, ScreenListener.Screen.UndefinedScreen)
        .toMaybe()
        .flatMap(TourMapper)

    /**
     * This is served from the local DAO only, with no network request. subscribeOn moves the query
     * onto the IO scheduler.
     */
    override fun getPark(parkCode: String): Maybe<ParksDataResponse> {
        return parksDao
            .findByParkCode(parkCode)
            .subscribeOn(Schedulers.io())
    }

    /**
     * This looks parks up by full name through the DAO's findByFullNameLike query, also subscribed
     * on IO.
     */
    override fun getParkByName(fullName: String): Maybe<ParksDataResponse> {
        return parksDao
            .findByFullNameLike(fullName)
            .subscribeOn(Schedulers.io())
    }
}
