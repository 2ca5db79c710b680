/*
 * Turns a search result into the entity stored for recent searches, keeping its id and title and
 * translating its kind into a recent-result type. Only place-like results carry their park code
 * into the entity, and every other kind stores null.
 */
package app.search4

import gov.fendabex.mobileapp.data.repository.search.global.model.ParkRecentEntity
import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult

class ParkRecentMapper {

  fun toEntity(model: SearchParkResult): ParkRecentEntity {
    // Both vals are assigned in every branch of the exhaustive when over the sealed result, which
    // the compiler checks before the return reads them.
    val resourceType: ParkRecentResult.Type
    val parkCode: String?
    when (model) {
      is SearchParkResult.Park -> {
        resourceType = ParkRecentResult.Type.PARK
        parkCode = null
      }
      is SearchParkResult.Place -> {
        resourceType = when (model.type) {
          SearchParkResult.Place.Type.PLACE -> ParkRecentResult.Type.PLACE
          SearchParkResult.Place.Type.CAMPGROUND -> ParkRecentResult.Type.CAMPGROUND
          SearchParkResult.Place.Type.VISITOR_CENTER -> ParkRecentResult.Type.VISITOR_CENTER
          // The names differ here: THINGS_TO_DO becomes THING_TO_DO.
          SearchParkResult.Place.Type.THINGS_TO_DO -> ParkRecentResult.Type.THING_TO_DO
          SearchParkResult.Place.Type.TOUR -> ParkRecentResult.Type.TOUR
        }
        // For example, a campground inside a park keeps that park's code.
        parkCode = model.parkCode
      }
      is SearchParkResult.Activity -> {
        resourceType = ParkRecentResult.Type.ACTIVITY
        parkCode = null
      }
      is SearchParkResult.State -> {
        resourceType = ParkRecentResult.Type.STATE
        parkCode = null
      }
      is SearchParkResult.Topic -> {
        resourceType = ParkRecentResult.Type.TOPIC
        parkCode = null
      }
      is SearchParkResult.Type -> {
        resourceType = ParkRecentResult.Type.TYPE
        parkCode = null
      }
    }

    return ParkRecentEntity(
      id = model.id,
      title = model.title,
      type = resourceType,
      parkCode = parkCode
    )
  }
}
