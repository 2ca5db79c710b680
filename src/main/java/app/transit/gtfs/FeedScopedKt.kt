/*
 * Builds feed-qualified keys for GTFS trip fields, so the same raw id in two feeds gives two
 * different keys, such as "1:abc" and "2:abc".
 */
package app.transit.gtfs

import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

fun feedScopedId(feed: Int, rawId: String): String = scopeId(rawId, feed)

fun FeedScoped<GtfsData.Trip>.tripKey(): String = scopeId(value.tripId, feed)

fun FeedScoped<GtfsData.Trip>.tripRouteKey(): String = scopeId(value.routeId, feed)

fun FeedScoped<GtfsData.Trip>.tripServiceKey(): String = scopeId(value.serviceId, feed)

fun FeedScoped<GtfsData.Trip>.tripShapeKey(): String? = value.shapeId?.let { scopeId(it, feed) }

/**
 * The direction is returned as it is, with no feed prefix.
 */
fun FeedScoped<GtfsData.Trip>.tripDirectionId(): Int? = value.directionId

/**
 * The block id is trimmed, and a blank one becomes null, but it is not prefixed with the feed.
 */
fun FeedScoped<GtfsData.Trip>.tripBlockId(): String? = value.blockId?.trim()?.takeIf(String::isNotEmpty)

// Prefixes the trimmed id with the feed index, e.g. "2:abc"
private fun scopeId(rawId: String, feed: Int): String {
    val id = rawId.trim().takeIf { it.isNotEmpty() }
    return "$feed:$id"
}
