/*
 * Builds the details-screen state for one place, campground, visitor center or thing to do, given
 * its type and id. load picks a private loader by type. When a park code is present, that loader
 * zips the park's full name, the matching item from a per-park list and the park's tours, plus
 * amenities and trails for some types. Without a park code, it falls back to a single lookup by id
 * in placesRepository. Each loader yields a PlaceLoaderPayload whose place is untyped, and load
 * converts it by runtime class into a PlaceDetailsState.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import app.data.dao.ParksDao
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.di.ParkDataSource
import gov.fendabex.mobileapp.park.data.response.AssetsResponse
import gov.fendabex.mobileapp.park.data.response.DataParkImageResponse
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlaceData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlaceDetailsArgs.PlaceType
import app.amenities2.ParkInfo as ParkImage
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.trail.details.TrailLinkResolver
import app.park.repository.ParkCampgroundsStream as ParkTourRepository
import app.park.repository.ParkWeatherStream as ThingsToDoRepository
import app.park.repository.ParkTourStream as VisitorCentersRepository
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import app.format.TextFormatter
import app.data.providers.NearbyTrailFinder

/**
 * Holds only its injected sources and keeps no mutable state, so each load call builds an
 * independent stream.
 */
class PlaceLoader constructor(
    private val placesRepository: PlacesRepository,
    private val parksDao: ParksDao,
    private val parkDataSource: ParkDataSource,
    private val parkContainerStore: ParkContainerStore,
    private val parkTourRepository: ParkTourRepository,
    private val thingsToDoRepository: ThingsToDoRepository,
    private val visitorCentersRepository: VisitorCentersRepository,
    private val nearbyTrailheadTrailsMapper: NearbyTrailFinder
) {
    /**
     * Emits one state and completes, or errors when the id is not found, a source fails, or the
     * payload holds a class that none of the four branches handles.
     */
    fun load(
        parkCode: String?,
        parkName: String?,
        type: PlaceDetailsHelper.PlaceDetailsArgs.PlaceType,
        id: String,
    ): Observable<PlaceDetailsHelper.PlaceDetailsState> {
        val loader = when (type) {
            PlaceType.PLACE -> loadPlace(parkCode, parkName, id)
            PlaceType.CAMPGROUNDS -> loadCampgrounds(parkCode, parkName, id)
            PlaceType.VISITOR_CENTER -> loadVisitorCenter(parkCode, parkName, id)
            // THINGS_TO_DO ignores parkName; its loader looks up the full name by parkCode alone.
            PlaceType.THINGS_TO_DO -> loadThingsToDo(parkCode, id)
        }

        // subscribeOn moves subscription to the chosen loader onto the io scheduler; the map below
        // runs on whichever thread the loader emits from.
        return loader.subscribeOn(Schedulers.io())
            .map {
                // Dispatch is by the runtime class of place, not by the requested type, because
                // the payload stores place as Any?. A null place or an unexpected class reaches
                // the else branch and errors the stream.
                when (it.place) {
                    is PlacesDataResponse -> {
                        // Only this branch fills nearbyTrails and whereToStayAssets. parkCode is
                        // the caller's argument, so it is set here even when the fallback path
                        // left parkName null.
                        PlaceDetailsHelper.PlaceDetailsState(
                            parkName = it.parkName,
                            parkCode = parkCode,
                            tours = it.tours,
                            place = PlaceData.PlaceImpl(it.place),
                            images = it.place.images?.toParkImages(),
                            nearbyTrails = it.nearbyTrails,
                            whereToStayAssets = it.whereToStayAssets
                        )
                    }

                    is CampgroundsDataResponse -> {
                        PlaceDetailsHelper.PlaceDetailsState(
                            parkName = it.parkName,
                            parkCode = parkCode,
                            tours = it.tours,
                            place = PlaceData.CampgroundImpl(it.place),
                            images = it.place.images?.toParkImages()
                        )
                    }

                    is VisitorCenterDataResponse -> {
                        PlaceDetailsHelper.PlaceDetailsState(
                            parkName = it.parkName,
                            parkCode = parkCode,
                            tours = it.tours,
                            place = PlaceData.VisitorCenterImpl(it.place),
                            images = it.place.images?.toParkImages()
                        )
                    }

                    is ThingsToDoDataResponse -> {
                        // The things-to-do image list may contain null entries, so they are
                        // dropped before conversion; linkedTrails is set only in this branch.
                        PlaceDetailsHelper.PlaceDetailsState(
                            parkName = it.parkName,
                            parkCode = parkCode,
                            tours = it.tours,
                            place = PlaceData.ThingsToDoImpl(it.place),
                            images = it.place.images?.filterNotNull()?.toParkImages(),
                            linkedTrails = it.linkedTrails
                        )
                    }

                    else -> throw IllegalArgumentException("Unknown type")
                }
            }
            .toObservable()
    }

    private fun loadCampgrounds(
        parkCode: String?,
        parkName: String?,
        campgroundId: String,
    ): Single<PlaceLoaderPayload> {
        // Both null and empty codes take the repository fallback at the end.
        if (!parkCode.isNullOrEmpty()) {
            // The name lookup is keyed by parkName when given, else by parkCode. defaultIfEmpty
            // turns a missing name into "" instead of an empty result, so zip still fires. If any
            // of the three sources errors, the whole Single errors.
            return Single.zip(
                parksDao.findFullNameByParkCode(
                    parkName ?: parkCode
                ).defaultIfEmpty(""),
                parkDataSource.getCampgrounds(parkCode)
                    .first(emptyList()),
                (parkTourRepository.streamCampgrounds(parkCode) as Observable<List<ToursDataResponse>>)
                    .first(emptyList())
            ) { parkFullName, campgrounds, tours ->
                val campground = campgrounds.firstOrNull {
                    // First match by id wins if ids repeat. An exception thrown inside the zip
                    // combiner is delivered as onError.
                    it.id == campgroundId
                } ?: throw IllegalArgumentException("Campground not found")
                PlaceLoaderPayload(
                    parkName = parkFullName,
                    tours = tours,
                    place = campground,
                )
            }
        }
        // Fallback payload has a null parkName and no tours.
        return placesRepository.getCampground(campgroundId).toPlaceSingle()
    }

    /**
     * Skips every container emission that is not Full and takes the first Full one. If the stream
     * ends without one, firstOrError emits NoSuchElementException.
     */
    private fun String.loadFullPark() =
        parkContainerStore.getParkContainer(this)
            .filter { it is ParkContainer.Available.Full }
            .map { it as ParkContainer.Available.Full }
            .firstOrError()

    /**
     * Needs the full park first because nearby trails are searched among fullPark.trails.
     */
    private fun loadPlace(
        parkCode: String?,
        parkName: String?,
        placeId: String,
    ): Single<PlaceLoaderPayload> {
        if (!parkCode.isNullOrEmpty()) {
            // Uses the park's cached allPlaces when non-empty, otherwise the first list from
            // parkDataSource. onErrorReturnItem turns a failing source into an empty list, so that
            // failure surfaces as "Place not found" rather than the original error.
            return parkCode.loadFullPark().flatMap { fullPark ->
                (fullPark.allPlaces.takeIf { it.isNotEmpty() }?.let { Single.just(it) }
                    ?: parkDataSource.getPlaces(parkCode).first(emptyList()))
                    .subscribeOn(Schedulers.io())
                    .onErrorReturnItem(emptyList())
                    .flatMap { places ->
                        val place = places.firstOrNull { it.id == placeId }
                            ?: throw IllegalArgumentException("Place not found")

                        // Runs only after the place is found, because the nearby-trail search
                        // takes the place itself as input.
                        Single.zip(
                            // 0 - parkFullName
                            parksDao.findFullNameByParkCode(
                                parkName ?: parkCode
                            ).defaultIfEmpty(""),
                            // 1 - nearbyTrails
                            nearbyTrailheadTrailsMapper.findNearbyTrails(place, fullPark.trails),
                            // 2 - tours
                            (parkTourRepository.streamCampgrounds(parkCode) as Observable<List<ToursDataResponse>>)
                                .first(emptyList()),
                            // 3 - amenities
                            parkDataSource.getWhereToStay(parkName ?: parkCode)
                        ) { parkFullName, nearbyTrails, tours, amenities ->
                            val formattedPlace = place.copy(
                                audioDescription = TextFormatter.stripHtml(place.audioDescription)
                            )
                            // The payload carries a copy of the place whose audioDescription has
                            // been passed through TextFormatter.stripHtml; other fields are
                            // unchanged.
                            PlaceLoaderPayload(
                                parkName = parkFullName,
                                tours = tours,
                                place = formattedPlace,
                                whereToStayAssets = amenities,
                                nearbyTrails = nearbyTrails
                            )
                        }
                    }
            }
        }
        // Fallback payload carries no nearby trails or where-to-stay assets.
        return placesRepository.getPlace(placeId).toPlaceSingle()
    }

    private fun loadThingsToDo(
        parkCode: String?,
        thingsToDoId: String,
    ): Single<PlaceLoaderPayload> {
        if (!parkCode.isNullOrEmpty()) {
            // The full park is loaded first because linked trails are resolved against it inside
            // the zip.
            return parkCode.loadFullPark().flatMap { fullPark ->
                Single.zip(
                    // 0 - parkFullName
                    parksDao.findFullNameByParkCode(
                        parkCode
                    ).defaultIfEmpty(""),
                    // 1 - allThingsToDo
                    (thingsToDoRepository.streamWeather(parkCode) as Observable<List<ThingsToDoDataResponse>>)
                        .first(emptyList()),
                    // 2 - tours
                    (parkTourRepository.streamCampgrounds(parkCode) as Observable<List<ToursDataResponse>>)
                        .first(emptyList()),
                    // 3 - amenities
                    parkDataSource.getWhereToStay(parkCode)
                ) { parkFullName, allThingsToDo, tours, amenities ->
                    val thingsToDo = allThingsToDo.firstOrNull {
                        // An id with no match makes the combiner throw, which errors the Single.
                        it.id == thingsToDoId
                    } ?: throw IllegalArgumentException("Things To Do not found")
                    // Linked trails are found from the full park and the matched item's id.
                    val linkedTrails = TrailLinkResolver
                        .findTrailsForThingToDo(fullPark, thingsToDo.id)

                    PlaceLoaderPayload(
                        parkName = parkFullName,
                        tours = tours,
                        place = thingsToDo,
                        whereToStayAssets = amenities,
                        linkedTrails = linkedTrails
                    )
                }
            }
        }
        // Fallback payload has no linked trails, so the state built in load gets an empty list.
        return placesRepository.getThingsToDo(thingsToDoId).toPlaceSingle()
    }

    private fun loadVisitorCenter(
        parkCode: String?,
        parkName: String?,
        visitorCenterId: String,
    ): Single<PlaceLoaderPayload> {
        if (!parkCode.isNullOrEmpty()) {
            // Same pattern as campgrounds: the full name lookup, the first visitor-center list and
            // the first tours list, each defaulting when empty.
            return Single.zip(
                parksDao.findFullNameByParkCode(
                    parkName ?: parkCode
                ).defaultIfEmpty(""),
                (visitorCentersRepository.streamTours(parkCode) as Observable<List<VisitorCenterDataResponse>>)
                    .first(emptyList()),
                (parkTourRepository.streamCampgrounds(parkCode) as Observable<List<ToursDataResponse>>)
                    .first(emptyList())
            ) { parkFullName, visitorCenters, tours ->
                val visitorCenter = visitorCenters.firstOrNull {
                    // Duplicate ids resolve to the first visitor center in the list.
                    it.id == visitorCenterId
                } ?: throw IllegalArgumentException("Visitor Center not found")

                PlaceLoaderPayload(
                    parkName = parkFullName,
                    tours = tours,
                    place = visitorCenter,
                )
            }
        }
        // Like the other fallbacks, this skips the park-name and tours lookups entirely.
        return placesRepository.getVisitorCenter(visitorCenterId).toPlaceSingle()
    }

    /**
     * Wraps any repository result as a payload with null parkName and empty tours. An empty Maybe
     * becomes a "Place not found" error, and upstream errors pass through unchanged.
     */
    private fun Maybe<out Any>.toPlaceSingle(): Single<PlaceLoaderPayload> = this
        .map { PlaceLoaderPayload(null, emptyList(), it) }
        .switchIfEmpty(Single.error(IllegalArgumentException("Place not found")))

    /**
     * Arguments are positional, so the order credit, altText, title, caption, url must match the
     * ParkImage constructor.
     */
    private fun List<DataParkImageResponse>.toParkImages() = this.map {
        ParkImage(
            it.credit,
            it.altText,
            it.title,
            it.caption,
            it.url
        )
    }

    /**
     * Loader-to-load carrier. place stays untyped so one class serves all four loaders, and the
     * list fields default to empty for loaders that do not fill them.
     */
    private data class PlaceLoaderPayload(
        val parkName: String?,
        val tours: List<ToursDataResponse>,
        val place: Any?,
        val whereToStayAssets: List<AssetsResponse> = emptyList(),
        val nearbyTrails: List<TrailDataResponse> = emptyList(),
        val linkedTrails: List<TrailDataResponse> = emptyList(),
    )
}
