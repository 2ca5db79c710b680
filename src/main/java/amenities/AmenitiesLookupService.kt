/*
 * Groups a park's visitor centres and places into amenity categories and resolves which park code
 * a campground, place, tour or visitor centre should use. Amenities come from the first emission
 * of the updates stream and are split into places and visitor centres. Category rows from the DAO
 * are then matched to those amenities by name to build a category-to-items map, which
 * getAmenitiesByItem searches for one item. The park-code lookups all pass their candidate codes,
 * in order of preference, to findValidParkCode.
 */
package amenities

import app.data.dao.AmenitiesCategoriesDao
import app.data.dao.ParksDao
import app.di.module.AmenityFilter
import app.di.module.PlaceRelatedFilter
import app.park.repository.ParkAmenitiesStream
import app.park.repository.ParkUpdatesStream

import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import gov.fendabex.mobileapp.park.data.PlacesRepository
import gov.fendabex.mobileapp.park.data.response.AmenitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesCategoriesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesPlacesVisitorCentresResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.entity.AmenitiesResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class AmenitiesLookupService(
	private val amenitiesCategoriesDao: AmenitiesCategoriesDao<AmenitiesCategoriesDataResponse>,
	private val amenitiesTileProvider: AmenityFilter,
	private val locationCategoryRepository: ParkAmenitiesStream,
	private val placesRepository: PlacesRepository,
	private val parksDao: ParksDao,
	private val amenitiesRepository: ParkUpdatesStream,
	private val filterValidParkCodes: FilterValidParkCodes
) {

	/**
	 * RETURNS:
	 * HashMap<"Amenities Category Type", "All items that match that category">
	 */
	private fun buildAmenitiesMap(
		amenitiesCategories: List<AmenitiesCategoriesDataResponse>,
		visitorCenters: List<AmenitiesDataResponse>?,
		places: List<AmenitiesDataResponse>?
	): HashMap<String, MutableList<AmenitiesDataResponse>> {
		// Keys are the strings in each category's categories list, not the category name. An
		// amenity matched under several categories appears in each of their lists.
		return HashMap<String, MutableList<AmenitiesDataResponse>>().apply {
			for (category in amenitiesCategories) {
				val name = category.name
				val categoryNames = category.categories

				visitorCenters?.filter { it.name == name }?.forEach {
					addAmenityToCategories(this, categoryNames, it)
				}
				places?.filter { it.name == name }?.forEach {
					addAmenityToCategories(this, categoryNames, place = it)
				}
			}
		}
	}

	private fun addAmenityToCategories(
		map: HashMap<String, MutableList<AmenitiesDataResponse>>,
		categories: List<String>?,
		visitorCenter: AmenitiesDataResponse? = null,
		place: AmenitiesDataResponse? = null
	) = categories?.forEach {
		val list = mutableListOf<AmenitiesDataResponse>()
		// Copies the existing list, appends, then stores the new list. Repeated matches are kept
		// as duplicates, so an amenity named in two category rows sharing a category string is
		// listed twice there.
		if (map.keys.contains(it)) {
			list.addAll(map[it]!!)
		}
		visitorCenter?.let { list.add(it) }
		place?.let { list.add(it) }
		map[it] = list
	}


	fun getAmenitiesByItem(
		amenitiesPlacesVisitorCentersResponse: AmenitiesPlacesVisitorCentresResponse,
		itemId: String
	): Single<Pair<String, AmenitiesResponse>> = amenitiesCategoriesDao.getAllCategories()
		.switchIfEmpty(Single.just(emptyList()))
		.map { amenities ->
			buildAmenitiesMap(
				amenities,
				amenitiesPlacesVisitorCentersResponse.parksVisitorCenters,
				amenitiesPlacesVisitorCentersResponse.parksPlaces
			)
		}.map { amenities ->
			AmenitiesResponse().let { response ->
				var foundKey = itemId
				// Keys match ignoring case. If two keys differ only by case, the one iterated last
				// wins, and HashMap order is unspecified. With no match, the response keeps its
				// defaults and the pair carries itemId unchanged.
				for (mutableEntry in amenities.entries) {

					// The returned key keeps the map's casing. For example, itemId "toilets"
					// matching key "Toilets" yields "Toilets".
					if (mutableEntry.key.equals(itemId, true)) {
						response.total = amenities[mutableEntry.key]!!.size.toString()
						val values: MutableList<AmenitiesDataResponse>? =
							amenities[mutableEntry.key]
						response.amenities = values
						foundKey = mutableEntry.key
					}
				}
				foundKey to response
			}
		}

	/**
	 * lastOrError emits only once the stream completes. It errors if the stream completes without
	 * emitting.
	 */
	fun getLatestLocationCategories(parkCode: String): Single<List<LocationCategoryDataResponse>> =
		(locationCategoryRepository.streamAmenities(parkCode) as Observable<List<LocationCategoryDataResponse>>).lastOrError()

	/**
	 * Only the first emission is used, and later updates are ignored.
	 */
	fun getAmenitiesPlacesVisitorCentres(parkCode: String): Single<AmenitiesPlacesVisitorCentresResponse> =
		(amenitiesRepository.streamUpdates(parkCode) as Observable<List<AmenitiesDataResponse>>).firstOrError().map { it ->
			val visitorCenters =
				amenitiesTileProvider.filterAmenities(it, PlaceRelatedFilter.VisitorCenters)
			val places = amenitiesTileProvider.filterAmenities(it, PlaceRelatedFilter.Places)
			// The constructor takes places first, then visitor centres.
			AmenitiesPlacesVisitorCentresResponse(places, visitorCenters)
		}

	fun getCampgroundValidParkCode(campgroundId: String): Single<String> =
		placesRepository
			.getCampground(campgroundId)
			.flatMapSingle { findValidParkCode(it.parkCode, it.relatedParkCode) }
			.toSingle()

	/**
	 * Candidate order is the place's own code, then its related code, then the first related
	 * park's code.
	 */
	fun getPlaceValidParkCode(placeId: String): Single<String> = placesRepository
		.getPlace(placeId)
		.flatMapSingle {
			findValidParkCode(
				it.parkCode,
				it.relatedParkCode,
				it.relatedParks?.firstOrNull()?.parkCode
			)
		}
		.toSingle()

	/**
	 * A blank tour code is treated as absent, so the tour's park object is tried first.
	 */
	fun getTourValidParkCode(tourId: String): Single<String> = placesRepository.getTourById(tourId)
		.flatMapSingle {
			findValidParkCode(
				it.park?.parkCode,
				it.parkCode.takeIf(String::isNotBlank)
			)
		}
		.toSingle()

	fun getVisitorCenterValidParkCode(visitorCenterId: String): Single<String> =
		placesRepository
			.getVisitorCenter(visitorCenterId)
			.flatMapSingle { findValidParkCode(it.parkCode, it.relatedParkCode) }
			.toSingle()

	// Returns the first of the given park codes that is known to be valid
	private fun findValidParkCode(vararg parkCodes: String?): Single<String> =
		filterValidParkCodes(parkCodes.filterNotNull())
			.map { validParkCodes -> parkCodes.filterNotNull().first { it in validParkCodes } }

	fun getParkSingle(parkCode: String) = parksDao.findByParkCode(parkCode).toSingle()
}
