/*
 * Rewrites the raw trip, route and stop IDs in a realtime snapshot into feed-scoped IDs, using
 * lookup tables built once from the static feeds. The constructor indexes static trips by trip ID
 * and static routes by route ID, each tagged with its feed index. remap passes every vehicle
 * position and trip update through findTripInfo, which resolves the feed by trip ID first and
 * route ID second. Entities with no resolvable feed are dropped, and other snapshot fields are
 * kept.
 */
package app.gtfs.realtime

import app.transit.gtfs.FeedScoped
import app.transit.gtfs.feedScopedId
import com.google.transit.realtime.GtfsRealtime.TripUpdate
import com.google.transit.realtime.GtfsRealtime.VehiclePosition
import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState
import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState.Entity
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData

class RealtimeRemapper(
    feedScoped: List<FeedScoped<GtfsData>>,
) {
    /**
     * Keyed by the raw trimmed trip ID; the value holds the feed index and the route ID already
     * scoped to that feed, or null when the static trip's route is blank.
     */
    private val tripInfoByTripId: Map<String, StaticTripInfo>
    private val routeFeeds: Map<String, Int>

    private data class StaticTripInfo(
        val feed: Int,
        val routeId: String?,
    )

    init {
        tripInfoByTripId = buildMap {
            for ((feed, data) in feedScoped) {
                for (trip in data.trips) {
                    // Blank trip IDs are skipped, and if two feeds share a trip ID, the later feed
                    // overwrites the earlier entry.
                    val tripId = trip.tripId.trim().takeIf { it.isNotEmpty() } ?: continue
                    val routeId = trip.routeId.trim().takeIf { it.isNotEmpty() }
                    val scopedRouteId = routeId?.let { feedScopedId(feed, it) }
                    put(tripId, StaticTripInfo(feed, scopedRouteId))
                }
            }
        }
        routeFeeds = buildMap {
            for ((feed, data) in feedScoped) {
                for (route in data.routes) {
                    val routeId = route.routeId.trim().takeIf { it.isNotEmpty() } ?: continue
                    // On duplicate route IDs the first feed wins, unlike the trip map, where the
                    // last one wins.
                    if (containsKey(routeId)) continue
                    put(routeId, feed)
                }
            }
        }
    }

    fun remap(realtime: RealtimeState): RealtimeState {
        val scopedVehicles = realtime.vehicles.mapNotNull { remapVehiclePosition(it) }
        val scopedUpdates = realtime.tripUpdates.mapNotNull { remapTripUpdate(it) }
        return realtime.copy(
            vehicles = scopedVehicles,
            tripUpdates = scopedUpdates,
        )
    }

    private fun remapVehiclePosition(entity: Entity<VehiclePosition>): Entity<VehiclePosition>? {
        val trip = entity.value.trip
        val tripId = trip.tripId.trim().takeIf { it.isNotEmpty() }
        val routeId = trip.routeId.trim().takeIf { it.isNotEmpty() }
        val info = findTripInfo(tripId = tripId, routeId = routeId) ?: return null
        val scopedTripId = tripId?.let { feedScopedId(info.feed, it) }
        // A vehicle position is dropped when neither the realtime trip nor the static trip entry
        // supplies a route ID.
        val scopedRouteId = routeId?.let { feedScopedId(info.feed, it) } ?: info.routeId ?: return null
        val tripBuilder = trip.toBuilder()
        if (scopedTripId != null) {
            tripBuilder.setTripId(scopedTripId)
        }
        tripBuilder.setRouteId(scopedRouteId)
        val newTrip = tripBuilder.build()
        val newPosition = entity.value.toBuilder()
            .setTrip(newTrip)
            .build()
        return entity.copy(value = newPosition)
    }

    private fun remapTripUpdate(entity: Entity<TripUpdate>): Entity<TripUpdate>? {
        val trip = entity.value.trip
        val tripId = trip.tripId.trim().takeIf { it.isNotEmpty() }
        val routeId = trip.routeId.trim().takeIf { it.isNotEmpty() }
        val info = findTripInfo(tripId = tripId, routeId = routeId) ?: return null
        val scopedTripId = tripId?.let { feedScopedId(info.feed, it) }
        // Unlike vehicle positions, a trip update with no resolvable route is kept, with its route
        // ID left unchanged.
        val scopedRouteId = routeId?.let { feedScopedId(info.feed, it) } ?: info.routeId
        val tripBuilder = trip.toBuilder()
        if (scopedTripId != null) {
            tripBuilder.setTripId(scopedTripId)
        }
        if (scopedRouteId != null) {
            tripBuilder.setRouteId(scopedRouteId)
        }
        val newTrip = tripBuilder.build()
        // Each stop ID is scoped to the trip's feed, and a stop update with a blank stop ID passes
        // through untouched.
        val updatedStops = entity.value.stopTimeUpdateList.map { stopTimeUpdate ->
            val stopId = stopTimeUpdate.stopId.trim().takeIf { it.isNotEmpty() }
            if (stopId == null) {
                stopTimeUpdate
            } else {
                stopTimeUpdate.toBuilder()
                    .setStopId(feedScopedId(info.feed, stopId))
                    .build()
            }
        }
        // Clearing first makes the rewritten stops replace the originals rather than being
        // appended after them.
        val newUpdate = entity.value.toBuilder()
            .setTrip(newTrip)
            .clearStopTimeUpdate()
            .addAllStopTimeUpdate(updatedStops)
            .build()
        return entity.copy(value = newUpdate)
    }

    private fun findTripInfo(
        tripId: String?,
        routeId: String?,
    ): StaticTripInfo? {
        tripId?.let { id ->
            tripInfoByTripId[id]?.let { return it }
        }
        // Route fallback: if route "R5" is first listed in feed 2, this yields StaticTripInfo(2,
        // feedScopedId(2, "R5")), while an unknown route returns null.
        val id = routeId ?: return null
        val feed = routeFeeds[id] ?: return null
        return StaticTripInfo(feed, feedScopedId(feed, id))
    }
}
