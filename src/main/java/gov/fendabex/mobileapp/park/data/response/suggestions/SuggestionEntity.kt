/*
 * Plain suggestion record with an id, a title and a kind taken from the nested enum.
 */
package gov.fendabex.mobileapp.park.data.response.suggestions

import java.io.Serializable

data class SuggestionEntity(
  val id: String,
  val title: String,
  val type: Type
) {
  enum class Type: Serializable{
    PLACE,
    VISITOR_CENTER,
    CAMPGROUND,
    THINGS_TO_DO,
    TOUR,
    TILES,
    CATEGORY_THINGS_TO_DO,
    CATEGORY_AMENITIES,
    CATEGORY_TOUR,
    CATEGORY_LOCATION_CATEGORY,
    CATEGORY_GEYSER,
    NONE;

    companion object {
      /**
       * Matches the exact, case-sensitive constant name; an unknown name gives null rather than
       * NONE.
       */
      fun fromName(name: String): Type? {
        return entries.firstOrNull { it.name == name }
      }
    }
  }
}
