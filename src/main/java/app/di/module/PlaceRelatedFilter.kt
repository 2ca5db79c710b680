/*
 * Each constant tests whether a park's matching list is neither null nor empty.
 */
package app.di.module

import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks

enum class PlaceRelatedFilter(val predicate: (PlaceRelatedParks) -> Boolean) {
    VisitorCenters({ !it.visitorCenters.isNullOrEmpty() }),
    Places({ !it.places.isNullOrEmpty() })
}
