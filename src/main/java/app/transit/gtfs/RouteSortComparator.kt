/*
 * Orders GTFS routes by sort order, with routes lacking one placed last, then by the first
 * available of short name, long name and id.
 */
package app.transit.gtfs

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

object RouteSortComparator : Comparator<GtfsData.Route> {
    override fun compare(o1: GtfsData.Route, o2: GtfsData.Route): Int {
        val orderCompare = (o1.routeSortOrder ?: Int.MAX_VALUE).compareTo(o2.routeSortOrder ?: Int.MAX_VALUE)
        if (orderCompare != 0) return orderCompare
        val labelA = o1.routeShortName ?: o1.routeLongName ?: o1.routeId
        val labelB = o2.routeShortName ?: o2.routeLongName ?: o2.routeId
        // This string comparison is case-sensitive.
        return labelA.compareTo(labelB)
    }
}
