/*
 * Holds one park's saved favorites: its id, park code and full name, plus optional lists of
 * campgrounds, things to do, visitor centers, places and tours. Moshi reads each property under
 * the JSON key of the same name. Being Serializable lets an instance go into a Bundle.
 */
package gov.fendabex.mobileapp.ui.global.favorites.entity

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.PlacesDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.thingstodo.entity.ThingsToDoDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.entity.VisitorCenterDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.wheretostay.entity.CampgroundsDataResponse

import java.io.Serializable

import com.squareup.moshi.Json as g_2

data class Favourites(
  @field:g_2(name = "id") var id: Int,
  @field:g_2(name = "parkCode") var parkCode: String,
  @field:g_2(name = "fullName") var fullName: String,
  @field:g_2(name = "campgrounds") var campgrounds: ArrayList<CampgroundsDataResponse>?,
  @field:g_2(name = "thingsToDo") var thingsToDo: ArrayList<ThingsToDoDataResponse>?,
  @field:g_2(name = "visitorCenters") var visitorCenters: ArrayList<VisitorCenterDataResponse>?,
  @field:g_2(name = "places") var places: ArrayList<PlacesDataResponse>?,
  @field:g_2(name = "tours") var tours: ArrayList<ToursDataResponse>?
): Serializable, Comparable<Favourites> {

  /**
   * No-argument form sets id to -1 and all five lists to null.
   */
  constructor():
      this(-1, "", "", null, null, null, null, null)

  /**
   * Orders by fullName alone, using case-sensitive String.compareTo, so "Zion" sorts before
   * "acadia". Two entries with the same name compare as 0 even if their ids or lists differ.
   */
  override fun compareTo(other: Favourites): Int {
    return fullName.compareTo(other.fullName)
  }
}
