/*
 * Pairs a value with the index of the GTFS feed it came from.
 */
package app.transit.gtfs

data class FeedScoped<T>(val feed: Int, val value: T)
