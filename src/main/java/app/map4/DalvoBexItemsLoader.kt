/*
 * Builds the map data for one park: a table of pins keyed by their details, and lists of nearby
 * items grouped into categories. loadMapItems checks that the device is inside the requested park
 * and has a location fix, then hands off to loadSections. loadSections turns places, visitor
 * centers, campgrounds and tours into Place2 entries, measures each one from the fix, and uses
 * sortNearby to keep the nearest twenty of each kind. Entries linked to an AR site are moved into
 * a shared "AR Experiences" category. buildMapEntries instead maps every locatable place, visitor
 * center, campground, trail and road condition to its point, with its type, saved state and AR
 * link. toPins returns a viewport's two corners.
 */
package app.map4

import android.location.Location
import app.format3.DistanceFormatter
import app.util.date.EventDateUtils as PointMapper
import app.park4.ParkLocationSource
import app.park4.ParkLocationSource.ParkStatus
import app.dalvobex.DalvoBexState
import app.dalvobex.DalvoBexState.Category
import app.dalvobex.DalvoBexState.Place as Place2
import app.dalvobex.DalvoBexState.PlaceInfo
import app.dalvobex.DalvoBexState.PlaceType
import app.providers2.LocationResult
import app.providers2.LocationSource
import app.providers2.StringResources
import app.trails.mapper.toTrail
import app.ui2.DistanceCalculator
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.ParkContainer
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.parallel.ParallelFlowable
import io.reactivex.rxjava3.schedulers.Schedulers
import roads.RoadClosureMapper

class DalvoBexItemsLoader(
  private val stringsRepository: StringResources,
  private val distanceFormatter: DistanceFormatter,
  private val locationUtils: DistanceCalculator,
  private val locationRepository: LocationSource,
  private val locationService: ParkLocationSource,
  private val roadPinMapper: RoadClosureMapper
) {

  /**
   * Any failure along the chain ends in an empty map rather than an error: being outside the park,
   * being in a different park, a failed park lookup, or location being disabled or failing. This
   * is done by onErrorReturnItem, and the result is delivered on the main thread.
   */
  fun loadMapItems(
    parkContainer: ParkContainer.Available.Full,
    arParkData: ArParkData,
    onPlaceClick: (String, PlaceType) -> Unit,
    onTourClick: (String) -> Unit,
    onCategoryClick: (Category) -> Unit
  ): Single<Map<Category, List<Place2>>> {
    // A fresh LinkedHashMap is made for each call, so categories keep the order loadSections adds
    // them in: Places, Visitor Centers, Campgrounds, AR Experiences, Tours.
    val categoryToEntry = LinkedHashMap<Category, List<Place2>>()
    // AR sites without a link, or with a null link id, are dropped, so only real ids can mark an
    // item as AR.
    val alertIds = arParkData.sites.mapNotNull { it.link?.id }.toSet()
    // The location is refreshed first, so the park status read next reflects the current fix.
    return locationService.updateAndGetLocation()
      .subscribeOn(Schedulers.io())
      .flatMap { locationService.currentPark.firstOrError() }
      .flatMap { status ->
        when (status) {
          is ParkStatus.Outside -> Single.error<String>(Throwable("Error with location"))
          is ParkStatus.Failure -> Single.error<String>(Throwable("Error with location"))
          is ParkStatus.WithinPark ->
            if (status.parkCode == parkContainer.park.parkCode) {
              // Only a match between the current park code and the requested park lets the chain
              // continue; the code itself is not used by the next step.
              Single.just(status.parkCode)
            }
            else {
              Single.error<String>(Throwable("Error with location"))
            }
        }
      }.flatMap {
        // The device location is read only after the park check has passed.
        @Suppress("UNCHECKED_CAST") (locationRepository.observeSingle() as Single<LocationResult>)
      }.flatMap { result ->
        when (result) {
          is LocationResult.Available -> Single.just(result.location)
          // Disabled and Error both become an error, which onErrorReturnItem below turns into an
          // empty map.
          LocationResult.Disabled, LocationResult.Error ->
            Single.error<Location>(Throwable("Error with location"))
        }
      }
      .flatMap { location ->
        loadSections(
          parkContainer,
          location,
          alertIds,
          onPlaceClick,
          onTourClick,
          categoryToEntry,
          onCategoryClick
        )
      }
      .onErrorReturnItem(emptyMap())
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
  }


  /**
   * Each key carries its own point as well, so callers can use either the key or the value. Items
   * with no resolvable coordinate are left out.
   */
  fun buildMapEntries(

    parkContainer: ParkContainer.Available.Full,
    arParkData: ArParkData,
    savedEntries: List<UserList.Entry>,
    locationCategories: List<LocationCategoryDataResponse>,
    conditions: Map<Point, RoadClosure.Road.Condition>
  ): java.util.HashMap<PlaceInfo, Point> {

    val map = HashMap<PlaceInfo, Point>()

    val alertLinks =
      arParkData.sites.mapNotNull { it.link }

    // A favorite needs both the id and the item type to match, so an id saved as a trail does not
    // mark a place with the same id.
    val savedAssets = savedEntries
      .map { it.itemId to it.itemType }
      .toSet()

    val whatToSeeIds =
      parkContainer.park.whatToSee?.assets

    var whereToStayIds = parkContainer.park.whereToStay
      ?.assets

    val campingLabel = stringsRepository.getString(R.string.dalvo_bex_items_loader_camping_label)

    // The "where to stay" asset whose label equals the localized camping label supplies a
    // location-category id, not a place id.
    val whereToStayCategoryId = whereToStayIds
      ?.firstOrNull {
        it.label == campingLabel
      }?.id

    // The matching location category replaces the plain "where to stay" assets
    if (whereToStayCategoryId != null) {
      // If no location category has that id, whereToStayIds becomes null and no place is classed
      // as WhereToStay.
      whereToStayIds = locationCategories.firstOrNull { it.id == whereToStayCategoryId }?.assets
    }

    parkContainer.inParkPlaces.forEach { place ->
      if (place.mapPinHidden.orEmpty().contains("0")) {
        val centerPoint = PointMapper.placePoint(place)
        if (centerPoint != null) {

          // WhatToSee is checked first, so a place listed in both groups is typed WhatToSee.
          val placeType = when {
            whatToSeeIds?.find { place.id == it.id } != null ->
              DalvoBexState.PlaceType.WhatToSee

            whereToStayIds?.find { place.id == it.id } != null ->
              DalvoBexState.PlaceType.WhereToStay

            else ->
              DalvoBexState.PlaceType.Place
          }

          map[
            DalvoBexState.PlaceInfo(
              id = place.id,
              type = placeType,
              title = place.title,
              description = place.listingDescription,
              imageUrl = place.images?.firstOrNull()?.url,
              isFavorite = savedAssets.contains(Pair(place.id, UserListItemType.PLACE)),
              hasAR = alertLinks.find { it.id == place.id } != null,
              point = centerPoint
            )
          ] = centerPoint
        }
      }
    }

    // Visitor centers and campgrounds skip the hidden-pin check and only need a resolvable point.
    parkContainer.inParkVisitorCenters.forEach { placeItem ->
      val centerPoint = PointMapper.visitorCenterPoint(placeItem)
      if (centerPoint != null) {
        map[
          DalvoBexState.PlaceInfo(
            id = placeItem.id,
            type = DalvoBexState.PlaceType.VisitorCenter,
            title = placeItem.name,
            description = placeItem.description,
            imageUrl = placeItem.images?.firstOrNull()?.url,
            isFavorite = savedAssets.contains(Pair(placeItem.id, UserListItemType.VISITOR_CENTERS)),
            hasAR = alertLinks.find { it.id == placeItem.id } != null,
            point = centerPoint
          )
        ] = centerPoint
      }
    }

    parkContainer.inParkCampgrounds.forEach { placeItem ->
      val centerPoint = PointMapper.campgroundPoint(placeItem)
      if (centerPoint != null) {
        map[
          PlaceInfo(
            id = placeItem.id,
            type = DalvoBexState.PlaceType.Campground,
            title = placeItem.name,
            description = placeItem.description,
            imageUrl = placeItem.images?.firstOrNull()?.url,
            isFavorite = savedAssets.contains(Pair(placeItem.id, UserListItemType.CAMPGROUNDS)),
            hasAR = alertLinks.find { it.id == placeItem.id } != null,
            point = centerPoint
          )
        ] = centerPoint
      }
    }

    // Trails appear only when a primary pin coordinate parses. Point takes longitude first, the
    // reverse of the coordinate's latitude/longitude fields. Trails are never marked AR.
    parkContainer.trails.forEach {
      it.parsePrimaryMapPinCoordinate()?.let { coordinate ->
        val mapCoordinate = Point.fromLngLat(coordinate.longitude, coordinate.latitude)
        map[
          PlaceInfo(
            id = it.id,
            type = DalvoBexState.PlaceType.Trail,
            title = it.name,
            description = it.description,
            imageUrl = it.image?.url,
            isFavorite = savedAssets.contains(Pair(it.id, UserListItemType.TRAILS)),
            hasAR = false,
            point = mapCoordinate,
            trailSummary = it.toTrail(distanceFormatter)
          )
        ] = mapCoordinate
      }
    }

    // Road conditions are already keyed by point. Each one becomes a Road entry with empty text
    // and no favorite or AR flag.
    conditions.forEach {
      map[
        PlaceInfo(
          id = it.value.id,
          type = DalvoBexState.PlaceType.Road,
          title = "",
          description = "",
          imageUrl = "",
          isFavorite = false,
          hasAR = false,
          point = it.key
        )
      ] = it.key
    }
    return map
  }


  /**
   * Builds candidate lists for each kind synchronously, measures distances in parallel, and then
   * fills the caller's categoryToEntry inside the zip. It returns a read-only copy of that map.
   */
  private fun loadSections(
    parkContainer: ParkContainer.Available.Full,
    location: Location,
    alertIds: Set<String>,
    onPlaceClick: (String, PlaceType) -> Unit,
    onTourClick: (String) -> Unit,
    categoryToEntry: LinkedHashMap<Category, List<Place2>>,
    onCategoryClick: (Category) -> Unit

  ): Single<Map<Category, List<Place2>>> {
    // Only places whose mapPinHidden is exactly "0" are kept. The sequence is turned into a list
    // before the parallel stage.
    val places = parkContainer.inParkPlaces.asSequence()
      .filter { it.mapPinHidden == "0" }
      .mapNotNull { p ->
        val id = p.id
        // A place without a resolvable point is dropped rather than shown without a distance.
        val mapCoordinate = PointMapper.placePoint(p) ?: return@mapNotNull null
        createPlace(
          onPlaceClick,
          PlaceInfo(
            id = id,
            type = PlaceType.Place,
            title = p.title,
            description = p.listingDescription,
            imageUrl = p.images?.firstOrNull()?.url,
            isFavorite = false,
            hasAR = isArLinked(alertIds, id),
            point = mapCoordinate
          ),
          "Place"
        )
      }
      .toList()

    val visitorCenters = parkContainer.inParkVisitorCenters.mapNotNull { placeItem ->
      val mapCoordinate = PointMapper.visitorCenterPoint(placeItem) ?: return@mapNotNull null
      createPlace(
        onPlaceClick,
        PlaceInfo(
          id = placeItem.id,
          type = PlaceType.VisitorCenter,
          title = placeItem.name,
          description = placeItem.description,
          imageUrl = placeItem.images?.firstOrNull()?.url,
          isFavorite = false,
          hasAR = isArLinked(alertIds, placeItem.id),
          point = mapCoordinate
        ),
        "Visitor Center"
      )
    }

    val campgrounds = parkContainer.inParkCampgrounds.mapNotNull { placeItem ->
      val mapCoordinate = PointMapper.campgroundPoint(placeItem) ?: return@mapNotNull null
      createPlace(
        onPlaceClick,
        PlaceInfo(
          id = placeItem.id,
          type = PlaceType.Campground,
          title = placeItem.name,
          description = placeItem.description,
          imageUrl = placeItem.images?.firstOrNull()?.url,
          isFavorite = false,
          hasAR = isArLinked(alertIds, placeItem.id),
          point = mapCoordinate
        ),
        "Campground"
      )
    }

    // A null tour list counts as empty. Stops are searched in the all* collections, so a stop
    // whose asset is not in the in-park lists can still give a point. A tour with no locatable pin
    // or stop is dropped.
    val tours = (parkContainer.park.tours ?: emptyList()).mapNotNull { tour ->
      // Without a tour pin, fall back to the first stop that can be located,
      // either directly or through the visitor center, campground or place it refers to
      val startingPoint = PointMapper.tourPoint(tour)
        ?: (tour.stops ?: emptyList()).firstNotNullOfOrNull { stop ->
          PointMapper.tourStopPoint(stop) ?: stop.assetId?.let { assetId ->
            parkContainer.allVisitorCenters.firstOrNull { it.id == assetId }
              ?.let { PointMapper.visitorCenterPoint(it) }
              ?: parkContainer.allCampgrounds.firstOrNull { it.id == assetId }
                ?.let { PointMapper.campgroundPoint(it) }
              ?: parkContainer.allPlaces.firstOrNull { it.id == assetId }
                ?.let { PointMapper.placePoint(it) }
          }
        }
        ?: return@mapNotNull null
      createTour(onTourClick, tour, startingPoint)
    }

    // Parallel rails lose the input order, so sortNearby sorts by distance again after merging
    // them.
    val placesSingle = sortNearby(
      Flowable.fromIterable(places)
        .parallel()
        .runOn(Schedulers.computation())
        .map { place -> place to distanceFrom(location, place.placeInfo.point) }
    )
    val visitorCentersSingle = sortNearby(
      Flowable.fromIterable(visitorCenters)
        .parallel()
        .runOn(Schedulers.computation())
        .map { place -> place to distanceFrom(location, place.placeInfo.point) }
    )
    val campgroundsSingle = sortNearby(
      Flowable.fromIterable(campgrounds)
        .parallel()
        .runOn(Schedulers.computation())
        .map { place -> place to distanceFrom(location, place.placeInfo.point) }
    )
    val toursSingle = sortNearby(
      Flowable.fromIterable(tours)
        .parallel()
        .runOn(Schedulers.computation())
        .map { tour -> tour to distanceFrom(location, tour.placeInfo.point) }
    )

    // zip waits for all four lists. The combiner returns Unit because its real output is written
    // into categoryToEntry. For example, 5 nearby places with 2 AR-linked ones give Places 3
    // entries, and AR Experiences gets those 2 plus any AR visitor centers and campgrounds.
    return Single.zip(
      placesSingle,
      visitorCentersSingle,
      campgroundsSingle,
      toursSingle,
      Function4 { placeItems: List<Place2>,
                  visitorCenterItems: List<Place2>,
                  campgroundItems: List<Place2>,
                  tourItems: List<Place2> ->
        if (placeItems.isNotEmpty()) {
          // The key is added whenever any place survived sorting, so if every place is AR-linked,
          // Places maps to an empty list.
          categoryToEntry[createCategory(onCategoryClick, "Places")] =
            placeItems.filter { !it.placeInfo.hasAR }
        }
        if (visitorCenterItems.isNotEmpty()) {
          categoryToEntry[createCategory(onCategoryClick, "Visitor Centers")] =
            visitorCenterItems.filter { !it.placeInfo.hasAR }
        }
        if (campgroundItems.isNotEmpty()) {
          categoryToEntry[createCategory(onCategoryClick, "Campgrounds")] =
            campgroundItems.filter { !it.placeInfo.hasAR }
        }
        // AR items are split off after each list is cut to twenty and are joined in kind order:
        // places, then visitor centers, then campgrounds. So this category can hold up to sixty
        // entries, grouped by kind rather than fully sorted by distance.
        val arItems = placeItems.filter { it.placeInfo.hasAR } +
          visitorCenterItems.filter { it.placeInfo.hasAR } +
          campgroundItems.filter { it.placeInfo.hasAR }
        if (arItems.isNotEmpty()) {
          categoryToEntry[createCategory(onCategoryClick, "AR Experiences")] = arItems
        }
        if (tourItems.isNotEmpty()) {
          categoryToEntry[createCategory(onCategoryClick, "Tours")] = tourItems
        }
        Unit
      }
    )
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .map { categoryToEntry.toMap() }
  }

  /**
   * Entries with no distance are removed, the rails are merged, and the rest are sorted from
   * nearest to farthest. At most twenty are kept, and each one's distance is written as text. For
   * example, distances 3.2, 0.5 and null give the order 0.5, then 3.2.
   */
  private fun sortNearby(list: ParallelFlowable<Pair<Place2, Double?>>): Single<List<Place2>> {
    return list
      .filter { it.second != null }
      .map { it.first to it.second!! }
      .sequential()
      .sorted { a, b -> compareByDistance(a, b) }
      .take(20)
      .toList()
      .map { sortedList ->
        sortedList.map {
          // Each entry is copied with the formatted distance plus " away"; the input entry itself
          // is not changed.
          it.first.copy(
            distance = "${distanceFormatter.formatDistance(it.second)} away"
          )
        }

      }

  }

  private fun compareByDistance(
    a: Pair<Place2, Double>,
    b: Pair<Place2, Double>
  ): Int {
    // Ascending Double comparison, so nearer items come first.
    return a.second.compareTo(b.second)
  }

  /**
   * A null position gives a null distance, which sortNearby discards. loadSections always passes a
   * real fix.
   */
  private fun distanceFrom(position: Location?, mapCoordinate: Point): Double? {
    return if (position == null) {
      null
    }
    else {
      // The calculator takes latitude before longitude for both points.
      locationUtils.distanceBetween(
        position.latitude,
        position.longitude,
        mapCoordinate.latitude(),
        mapCoordinate.longitude()
      )
    }
  }

  private fun isArLinked(alertIds: Set<String>, id: String?): Boolean {
    // A null id is never treated as AR-linked, even if alertIds could contain it.
    return id != null && alertIds.contains(id)
  }

  private fun createCategory(onCategoryClick: (Category) -> Unit, title: String): Category {
    // The click handler hands the category itself back to the caller
    lateinit var self: Category
    // lateinit lets the click lambda capture self before it is assigned. The assignment finishes
    // before any click can run.
    self = Category(title, false) { onCategoryClick(self) }
    return self
  }

  private fun createPlace(
    onPlaceClick: (String, PlaceType) -> Unit,
    placeInfo: PlaceInfo,
    label: String
  ): Place2 {
    // AR-linked items show "AR Experience" instead of their kind label. A click reports the id and
    // type of the PlaceInfo captured here.
    return Place2(placeInfo, if (placeInfo.hasAR) "AR Experience" else label, "") {
      onPlaceClick(placeInfo.id, placeInfo.type)
    }
  }

  private fun createTour(
    onTourClick: (String) -> Unit,
    tour: ToursDataResponse,
    startingPoint: Point
  ): Place2 {
    // Tours reuse the Place type and are never AR or favorite. Their click goes to onTourClick
    // with the tour id instead.
    val placeInfo = PlaceInfo(
      id = tour.id,
      type = PlaceType.Place,
      title = tour.title,
      description = tour.description,
      imageUrl = tour.images?.firstOrNull()?.url,
      isFavorite = false,
      hasAR = false,
      point = startingPoint
    )
    return Place2(placeInfo, stringsRepository.getString(R.string.dalvo_bex_items_loader_strings_reposi), "") {
      onTourClick(tour.id)
    }
  }

  /**
   * Both corners are needed: if either is missing the result is an empty list. Otherwise it holds
   * the south-west corner, then the north-east corner.
   */
  fun toPins(coordinateDataResponse: MapCoordinateDataResponse): List<Point> {
    return (coordinateDataResponse.getSouthWestCoordinates()?.let { southWestCoordinates ->
      coordinateDataResponse.getNorthEastCoordinates()?.let { northEastCoordinates ->
        listOf(southWestCoordinates, northEastCoordinates)
      }
    } ?: emptyList())
  }

  private companion object

}
