/*
 * Orders parks alphabetically by full name; compareValues puts a null name before any non-null
 * name.
 */
package app.webcams2

import gov.fendabex.mobileapp.park.data.response.PlaceRelatedParks

class ParkNameComparator : Comparator<PlaceRelatedParks> {
    override fun compare(o1: PlaceRelatedParks, o2: PlaceRelatedParks): Int =
        compareValues(o1.fullName, o2.fullName)
}
