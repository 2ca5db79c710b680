/*
 * Builds SearchParkResult items from search, designation, state, activity, topic and lightweight
 * park responses, returning null for any response that lacks a required id or title.
 * searchRelatedParks is the asynchronous path. It gathers the related park codes, has
 * filterValidParkCodes check them on the IO scheduler, and then RelatedParksFunction picks a valid
 * code for each result and calls toSearchResult, which uses buildSubtitle for the description.
 * filterParkResults is the synchronous path for lightweight park lists, labeling each park against
 * the given state results through the resolver.
 */
package app.search4

import android.content.Context
import app.amenities2.ActivityIcons
import app.park.ParkNameResolver
import app.providers2.StringResources
import category.LanneRex
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.data.entity.StatesData
import gov.fendabex.mobileapp.data.repository.search.global.model.State
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse
import gov.fendabex.mobileapp.data.response.unified.UnifiedSearchResponse
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes
import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.TopicsDataResponse
import gov.fendabex.mobileapp.park.data.response.park.ParksLightweightDataResponse
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL
import text.TextUtils2.nullIfBlank

class SearchResultMapper(
	private val context: Context,
	private val stringsRepository: StringResources,
	private val getStateDesignationUseCase: ParkNameResolver,
	private val filterValidParkCodes: FilterValidParkCodes
) {

	/**
	 * Builds the subtitle from the label of the result's type and the name of the matching related park,
	 * leaving out empty parts and joining the rest with a bullet.
	 */
	private fun buildSubtitle(
		data: UnifiedSearchResponse.UnifiedSearchData,
		parkCode: String?
	): String {

		// Finds the related park by the chosen code. A null parkCode matches only a related park
		// whose code is also null.
		val relatedPark = data.relatedParks?.firstOrNull { it.parkCode == parkCode }
		// Only the six listed kinds get a localized label. Other kinds and unparsed types give an
		// empty label.
		val type = when (LanneRex.fromPath(data.type)) {
			LanneRex.PARK -> stringsRepository.getString(R.string.resource_label_park)
			LanneRex.VISITOR_CENTERS -> stringsRepository.getString(R.string.resource_label_visitor_center)
			LanneRex.PLACE -> stringsRepository.getString(R.string.resource_label_place)
			LanneRex.CAMPGROUNDS -> stringsRepository.getString(R.string.resource_label_campground)
			LanneRex.THINGS_TO_DO -> stringsRepository.getString(R.string.resource_label_thing_to_do)
			LanneRex.TOURS -> stringsRepository.getString(R.string.resource_label_tour)
			else -> ""
		}
		val parkTitle = relatedPark?.fullName.orEmpty()

		// Empty parts are dropped before joining. A campground whose related park is named X
		// yields "campground label • X". With no related park it yields just the label, and with
		// neither it yields an empty string.
		return listOf(type, parkTitle)
			.filter { it.isNotEmpty() }
			.joinToString(" • ")
	}

	/**
	 * Trims the code before the lookup so padded codes still match a State entry.
	 */
	private fun getStateResourceId(stateCode: String): Int =
		State.fromStateCode(stateCode.trim()).resourceId

	/**
	 * The icon is resolved from the trimmed activity name.
	 */
	private fun getActivityIconId(name: String): Int =
		ActivityIcons.getIconResource(name.trim(), context)
  
   fun toDesignationResult(
     response: DesignationsResponse.DesignationsData,
     backgroundResource: BackgroundResource = BackgroundResource.Drawable(R.drawable.bg_designation)
   ): SearchParkResult? {
     // A missing designation returns null. The title removes every occurrence of the crude
     // designation label string and then trims leftover spaces.
     return SearchParkResult.Type(
       id = response.designation ?: return null,
       title = response.designation.replace(
         stringsRepository.getString(R.string.filter_designation_label_crude),
         ""
       ).trim(),
       description = "Type",
       image = backgroundResource
     )
   }
  
   fun toStateResult(
     response: StatesData
   ): SearchParkResult? {
     // Both the code and the name must pass nullIfBlank or the state is skipped. The image lookup
     // passes the raw stateCode, which getStateResourceId trims.
     val nullSafeStateCode = response.stateCode.nullIfBlank() ?: return null
    return SearchParkResult.State(
      id = nullSafeStateCode,
      title = response.stateName.nullIfBlank() ?: return null,
      description = "State",
      image = BackgroundResource.Drawable(getStateResourceId(response.stateCode))
    )
  }
  
  /**
   * Convert UnifiedSearchResponse.UnifiedSearchData to SearchParkResult
   */
   fun toSearchResult(
     response: UnifiedSearchResponse.UnifiedSearchData,
     parkCode: String?
   ): SearchParkResult? {
     // Id and title are required for every kind, even parks, whose own id comes from parkCode
     // instead.
     val nullSafeId = response.id ?: return null
     val nullSafeTitle = response.title ?: return null
     val nullSafeSubtitle = buildSubtitle(response, parkCode).nullIfBlank()
     // Only the first image is used, and only when its URL passes nullIfBlank. URL(it) throws on a
     // malformed string.
     val image = response.images
       ?.firstOrNull()?.url?.nullIfBlank()
       ?.let { BackgroundResource.Image(URL(it)) }
     return when (val type = LanneRex.fromPath(response.type)) {
       // A park result needs a valid related park code as its id and is dropped without one, while
       // the place kinds below go on with a null parkCode.
       LanneRex.PARK -> SearchParkResult.Park(
         id = parkCode ?: return null,
         title = nullSafeTitle,
         description = nullSafeSubtitle,
         image = image,
         coordinates = response.latitude?.toDoubleOrNull().let { latitude ->
           val longitude = response.longitude?.toDoubleOrNull()
           // Coordinates exist only when both strings parse as doubles. For example, "44.6" with
           // "abc" gives null.
           if (latitude != null && longitude != null) {
             SearchParkResult.Park.Point(latitude = latitude, longitude = longitude)
           } else {
             null
           }
         }
       )
       LanneRex.VISITOR_CENTERS -> {
         SearchParkResult.Place(
           id = nullSafeId,
           title = nullSafeTitle,
           description = nullSafeSubtitle,
           image = image,
           type = SearchParkResult.Place.Type.VISITOR_CENTER,
           parkCode = parkCode
         )
       }
       LanneRex.PLACE -> {
         SearchParkResult.Place(
           id = nullSafeId,
           title = nullSafeTitle,
           description = nullSafeSubtitle,
           image = image,
           type = SearchParkResult.Place.Type.PLACE,
           parkCode = parkCode
         )
       }
       LanneRex.CAMPGROUNDS -> SearchParkResult.Place(
         id = nullSafeId,
         title = nullSafeTitle,
         description = nullSafeSubtitle,
         image = image,
         type = SearchParkResult.Place.Type.CAMPGROUND,
         parkCode = parkCode
       )
       LanneRex.THINGS_TO_DO -> {
         SearchParkResult.Place(
           id = nullSafeId,
           title = nullSafeTitle,
           description = nullSafeSubtitle,
           image = image,
           type = SearchParkResult.Place.Type.THINGS_TO_DO,
           parkCode = parkCode
         )
       }
       LanneRex.TOURS -> SearchParkResult.Place(
         id = nullSafeId,
         title = nullSafeTitle,
         description = nullSafeSubtitle,
         image = image,
         type = SearchParkResult.Place.Type.TOUR,
         parkCode = parkCode
       )
       null -> null
     }
   }
  
  fun toActivityResult(
    response: ActivitiesDataResponse
  ): SearchParkResult? {
    val nullSafeTitle = response.name ?: return null
    return SearchParkResult.Activity(
      id = response.id,
      title = nullSafeTitle,
      description = "Activity",
      image = BackgroundResource.Drawable(getActivityIconId(nullSafeTitle))
    )
  }
  
   fun toTopicResult(
     response: TopicsDataResponse,
     backgroundResource: BackgroundResource = BackgroundResource.Drawable(R.drawable.bg_default_topic)
   ): SearchParkResult? {
     val nullSafeId = response.id
     return SearchParkResult.Topic(
       id = nullSafeId,
       title = response.name ?: return null,
       description = "Topic",
       image = backgroundResource
     )
   }
  
   /**
   * Maps search results to SearchParkResult, giving each result the first of its related park codes
   * that is valid. If validation fails, all related park codes are taken as valid.
   */
   fun searchRelatedParks(
     searches: List<UnifiedSearchResponse.UnifiedSearchData>?
   ): Single<List<SearchParkResult>> {
     // A null list fails the Single with "No results found". An empty list still goes through
     // validation and maps to an empty list.
     searches ?: return Single.error(Throwable("No results found"))
     // Collects every related park code across all results, duplicates included, before any
     // validation.
     val validParkCodes = searches
      .flatMap { it.relatedParks ?: emptyList() }
      .mapNotNull { it.parkCode }
    // If validation errors, the unfiltered codes are used, so every code counts as valid.
    return filterValidParkCodes(validParkCodes)
      .subscribeOn(Schedulers.io())
      .onErrorReturn { validParkCodes }
      .map(RelatedParksFunction(searches, this))
  }
  
   fun filterParkResults(
     response: List<ParksLightweightDataResponse>,
     states: Set<SearchParkResult>
   ): List<SearchParkResult> {
     // State results are reduced to id and title pairs for the resolver's label.
     val searchedMap = states.map { ParkNameResolver.IdNameState(it.id, it.title) }.toSet()
    return mutableListOf<SearchParkResult>().apply {
      // Parks that toParkResult rejects are skipped, and the input order is kept.
      response.forEach { park ->
        toParkResult(park, searchedMap)?.let { add(it) }
      }
    }
  }
  
  /**
   * Runs after validation. For each search result, in order, it takes the first related park whose
   * code is in the valid list and maps the result with it.
   */
  private class RelatedParksFunction(
    private val searches: List<UnifiedSearchResponse.UnifiedSearchData>,
    private val mapper: SearchResultMapper,
  ) : Function<List<String>, List<SearchParkResult>> {
    
     override fun apply(validParkCodes: List<String>): List<SearchParkResult> {
       return mutableListOf<SearchParkResult>().apply {
        searches.forEach { data ->
          val validParkCode = data.relatedParks
            ?.firstOrNull { it.parkCode in validParkCodes }
            ?.parkCode
          // Results that toSearchResult rejects are left out, so the output can be shorter than
          // searches.
          mapper.toSearchResult(data, validParkCode)?.let { add(it) }
        }
      }
    }
  }
  
  private fun toParkResult(
    parkLightweightResponse: ParksLightweightDataResponse,
    searchedStates: Set<ParkNameResolver.IdNameState>
  ): SearchParkResult? {
    // The code and the name must pass nullIfBlank, and the description comes from the resolver's
    // label for the searched states.
    return SearchParkResult.Park(
      id = parkLightweightResponse.parkCode.nullIfBlank() ?: return null,
      title = parkLightweightResponse.name.nullIfBlank() ?: return null,
      description = getStateDesignationUseCase.buildLabel(parkLightweightResponse, searchedStates).nullIfBlank(),
      image = parkLightweightResponse.images
        ?.firstOrNull()?.url?.nullIfBlank()
        ?.let { BackgroundResource.Image(URL(it)) },
      coordinates = parkLightweightResponse.latitude?.toDoubleOrNull()?.let { latitude ->
        val longitude = parkLightweightResponse.longitude?.toDoubleOrNull()
        // Latitude has already parsed, so the point is built only when longitude parses too.
        if (longitude != null) {
          SearchParkResult.Park.Point(latitude = latitude, longitude = longitude)
        } else {
          null
        }
      }
    )
  }
}
