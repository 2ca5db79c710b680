/*
 * Enumerates the kinds of place a favorite can be saved as.
 */
package gov.fendabex.mobileapp.data.response

enum class FavoritePlaceType {
    THING_TO_DO, TOUR, VISITOR_CENTER, CAMPGROUND, PLACE
}
