/*
 * Converts a recent-search record into the matching search result subtype, chosen by its type,
 * copying id and title and setting the positional fields to null. Campgrounds, things to do,
 * places, visitor centers and tours all become Place with a matching place type and the record's
 * park code. Parks, types, states, topics and activities get their own subtypes without a park
 * code.
 */
package app.search.mapper

import gov.fendabex.mobileapp.search.global.data.model.ParkRecentResult
import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult

class ParkRecentMapper() {
    internal fun toSearchResult(parkRecentResult: ParkRecentResult): SearchParkResult {
        // Used as an expression over the enum, this when must cover every type, so a new record
        // type fails to compile until it is mapped here.
        return when (parkRecentResult.type) {
            // The three unnamed nulls fill the result's remaining constructor slots in order, so
            // reordering those parameters changes which fields they land in.
            ParkRecentResult.Type.PARK -> SearchParkResult.Park(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                null
            )
            ParkRecentResult.Type.CAMPGROUND -> SearchParkResult.Place(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                type = SearchParkResult.Place.Type.CAMPGROUND,
                parkCode = parkRecentResult.parkCode
            )
            // THING_TO_DO maps to the plural THINGS_TO_DO place type.
            ParkRecentResult.Type.THING_TO_DO -> SearchParkResult.Place(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                type = SearchParkResult.Place.Type.THINGS_TO_DO,
                parkCode = parkRecentResult.parkCode
            )
            ParkRecentResult.Type.PLACE -> SearchParkResult.Place(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                type = SearchParkResult.Place.Type.PLACE,
                parkCode = parkRecentResult.parkCode
            )
            ParkRecentResult.Type.VISITOR_CENTER -> SearchParkResult.Place(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                type = SearchParkResult.Place.Type.VISITOR_CENTER,
                parkCode = parkRecentResult.parkCode
            )
            ParkRecentResult.Type.TOUR -> SearchParkResult.Place(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null,
                type = SearchParkResult.Place.Type.TOUR,
                parkCode = parkRecentResult.parkCode
            )
            // Type, State, Topic and Activity results take only two nulls after id and title.
            ParkRecentResult.Type.TYPE -> SearchParkResult.Type(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null
            )
            ParkRecentResult.Type.STATE -> SearchParkResult.State(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null
            )
            ParkRecentResult.Type.TOPIC -> SearchParkResult.Topic(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null
            )
            ParkRecentResult.Type.ACTIVITY -> SearchParkResult.Activity(
                id = parkRecentResult.id,
                title = parkRecentResult.title,
                null,
                null
            )
        }
    }
}
