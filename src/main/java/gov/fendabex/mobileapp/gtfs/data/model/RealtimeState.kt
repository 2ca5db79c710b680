/*
 * Latest state of both realtime feeds, each entity paired with its trimmed feed id; a timestamp is
 * null when no header timestamp is known.
 */
package gov.fendabex.mobileapp.gtfs.data.model

import com.google.transit.realtime.GtfsRealtime

data class RealtimeState(
    val vehicleFeedTimestamp: Long? = null,
    val tripUpdatesFeedTimestamp: Long? = null,
    val vehicles: List<Entity<GtfsRealtime.VehiclePosition>> = emptyList(),
    val tripUpdates: List<Entity<GtfsRealtime.TripUpdate>> = emptyList()
) {

    data class Entity<T>(val entityId: String, val value: T)
}
