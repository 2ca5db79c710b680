/*
 * Builds read-only lookup tables over one or more GTFS feeds, optionally merged with a realtime
 * state, and serves stop, trip, route, calendar and shape queries from them. Every table is built
 * once, during construction, in declaration order: feeds are indexed first, then realtime
 * cancellations and delays are applied to stop times, and finally per-stop and per-route views are
 * derived from those adjusted stop times. Keys are built with feedScopedId from each feed's list
 * position, so identical ids in different feeds stay apart. Later properties read earlier ones, so
 * moving a property above one it depends on leaves it reading an uninitialised value.
 */
package app.transit.overlay

import androidx.compose.ui.graphics.Color
import app.gtfs.realtime.RealtimeRemapper
import app.transit.gtfs.DateUtils
import app.transit.gtfs.FeedScoped
import app.transit.gtfs.RouteColorPalette
import app.transit.gtfs.feedScopedId
import app.transit.gtfs.tripDirectionId
import app.transit.gtfs.tripKey
import app.transit.gtfs.tripRouteKey
import app.transit.gtfs.tripServiceKey
import app.transit.gtfs.tripShapeKey
import map.view.MapProvider
import com.google.transit.realtime.GtfsRealtime
import com.google.transit.realtime.GtfsRealtime.TripDescriptor.ScheduleRelationship.CANCELED
import com.google.transit.realtime.GtfsRealtime.TripDescriptor.ScheduleRelationship.SCHEDULED
import com.google.transit.realtime.GtfsRealtime.TripDescriptor.ScheduleRelationship.UNSCHEDULED
import com.google.transit.realtime.GtfsRealtime.TripUpdate
import com.google.transit.realtime.GtfsRealtime.TripUpdate.StopTimeUpdate.ScheduleRelationship.SKIPPED
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import java.util.Locale
import java.util.TimeZone

/**
 * Indexes GTFS feeds and realtime state: lookups, realtime id mappings, and departures per stop.
 */
class TransitFeedIndex(
    colorParser: RouteColorPalette,
    data: List<GtfsData>,
    feedId: String? = null,
    realtime: RealtimeState? = null,
) {
    /**
     * The list index becomes the feed position used by feedScopedId, and feedScopedRouteId reads
     * it back from the key prefix, so reordering data changes every key.
     */
    private val feeds: List<FeedScoped<GtfsData>> = data.mapIndexed { index, feedData -> FeedScoped(index, feedData) }
    /**
     * Trimmed and lowercased with a fixed locale so that isAddedUpdate's literal comparison
     * matches regardless of spacing or case in the argument.
     */
    private val feedId: String? = feedId?.trim()?.lowercase(Locale.US)
    /**
     * All later realtime reads use this remapped state, never the raw argument; it stays null when
     * no realtime state is given.
     */
    private val realtimeState: RealtimeState? = realtime?.let { RealtimeRemapper(feeds).remap(it) }
    /**
     * Trimmed trip ids of every CANCELED trip update; blank ids are dropped, and duplicates
     * collapse in the set.
     */
    private val cancelledTripIds: Set<String> = realtimeState?.tripUpdates
        ?.map { it.tripUpdateOf() }
        ?.filter { it.isCancelledUpdate() }
        ?.mapNotNull { it.tripIdOrNull() }
        ?.toSet()
        ?: emptySet()

    /**
     * Takes the first agency of the first feed that has one, so feed order decides which agency
     * and timezone win.
     */
    private val agency: GtfsData.Agency? = data.mapNotNull { it.agencyOf() }.firstOrNull()
    /**
     * Falls back to the device default zone when no agency or agency timezone is available.
     */
    private val timeZone: TimeZone = agency?.agencyTimezone?.let(DateUtils::parseTimeZone) ?: TimeZone.getDefault()

    /**
     * A stop id repeated within one feed overwrites the earlier stop, because put keeps the last
     * value.
     */
    private val stopsById: Map<String, GtfsData.Stop> = buildMap {
        feeds.forEach { scoped ->
            scoped.value.stops.forEach { stop ->
                put(feedScopedId(scoped.feed, stop.stopId), stop)
            }
        }
    }

    /**
     * Keyed by tripKey(), the same key that cancelledTripIds, stopTimesByTripId and isAddedUpdate
     * compare against.
     */
    private val tripsById: Map<String, FeedScoped<GtfsData.Trip>> = buildMap {
        feeds.forEach { scoped ->
            scoped.value.trips.forEach { trip ->
                val s = FeedScoped(scoped.feed, trip)
                put(s.tripKey(), s)
            }
        }
    }

    /** Scheduled trips grouped by feed-scoped route id. */
    private val tripsByRouteId: Map<String, List<FeedScoped<GtfsData.Trip>>> =
        buildMap<String, MutableList<FeedScoped<GtfsData.Trip>>> {
            for (s in tripsById.values) {
                // Trips without a route key are left out of every route lookup.
                val key = s.tripRouteKey() ?: continue
                getOrPut(key) { mutableListOf() }.add(s)
            }
        }

    /**
     * Shape points are grouped per feed-scoped shape id here, in feed order; buildRouteOverlay
     * sorts them by point sequence.
     */
    private val shapesById: Map<String, List<GtfsData.Shape>> = buildMap<String, MutableList<GtfsData.Shape>> {
        feeds.forEach { scoped ->
            scoped.value.shapes.forEach { shape ->
                getOrPut(feedScopedId(scoped.feed, shape.shapeId)) { mutableListOf() }.add(shape)
            }
        }
    }

    private val calendarsByServiceId: Map<String, GtfsData.Calendar> = buildMap {
        feeds.forEach { scoped ->
            scoped.value.calendars.forEach { cal ->
                put(feedScopedId(scoped.feed, cal.serviceId), cal)
            }
        }
    }

    /**
     * Per service id, each exception date maps to its exception type; a repeated date keeps the
     * last type.
     */
    private val calendarDatesByServiceId: Map<String, Map<Int, Int>> = buildMap<String, MutableMap<Int, Int>> {
        feeds.forEach { scoped ->
            scoped.value.calendarDates.forEach { exc ->
                getOrPut(feedScopedId(scoped.feed, exc.serviceId)) { linkedMapOf() }[exc.date] =
                    exc.exceptionType
            }
        }
    }

    private val routesById: Map<String, GtfsData.Route> = buildMap {
        feeds.forEach { scoped ->
            val data = scoped.value
            // The parent route id is rewritten into the same feed-scoped form as the map keys, so
            // parent links resolve inside routesById; routeId itself is left unscoped in the copy.
            data.routes.forEach { route ->
                put(
                    feedScopedId(scoped.feed, route.routeId),
                    route.copy(parentRouteId = route.parentRouteId?.let { feedScopedId(scoped.feed, it) }),
                )
            }
        }
    }

    /**
     * Only one level of parent to child links is recorded, so getTripsForRoute and getFeedRouteIds
     * never reach grandchildren.
     */
    private val childRouteIdsByParentId: Map<String, List<String>> = buildMap<String, MutableList<String>> {
        routesById.forEach { (routeId, route) ->
            val parentId = route.parentRouteId ?: return@forEach
            getOrPut(parentId) { mutableListOf() }.add(routeId)
        }
    }.mapValues { it.value.toList() }

    /**
     * Child route key to its feed-scoped parent key; routes without a parent have no entry.
     */
    private val parentRouteIdByRouteId: Map<String, String> = routesById
        .mapNotNull { (routeId, route) -> route.parentRouteId?.let { routeId to it } }
        .toMap()

    /**
     * Records are appended in feed order and sorted by seq only in the final mapValues step.
     */
    private val stopTimesByTripId: Map<String, List<StopTimeRec>> = buildMap<String, MutableList<StopTimeRec>> {
        feeds.forEach { scoped ->
            scoped.value.stopTimes.forEach { timing ->
                val tripKey = feedScopedId(scoped.feed, timing.tripId)
                val record = StopTimeRec(
                    tripId = tripKey,
                    stopId = feedScopedId(scoped.feed, timing.stopId),
                    seq = timing.stopSequence,
                    arrivalSec = timing.arrivalTime,
                    departureSec = timing.departureTime,
                )
                getOrPut(tripKey) { mutableListOf() }.add(record)
            }
        }
        // Cancelled trips are removed before delays are applied, so they disappear from stop times
        // and from every per-stop view built on them.
        cancelledTripIds.forEach { tripId -> remove(tripId) }
        realtimeState?.tripUpdates.orEmpty()
            .map { it.tripUpdateOf() }
            .forEach { update ->
                val tripId = update.trip.tripId.trim().ifEmpty { null } ?: return@forEach
                // Skips updates for cancelled trips; their entries are already gone, so the lookup
                // below would also find nothing.
                if (tripId in cancelledTripIds) return@forEach
                val base = get(tripId) ?: return@forEach
                // Replaces the scheduled list with the delayed, skip-filtered list; an update
                // whose trip id has no scheduled stop times changes nothing.
                this[tripId] = applyStopUpdates(base, update).toMutableList()
            }
    }.mapValues { (_, timings) -> timings.sortedBy(StopTimeRec::seq) }

    /** Realtime additions by stop: trips with no scheduled match. */
    private val departuresByStopId: Map<String, List<RealtimeDepartureRec>> =
        buildMap<String, MutableList<RealtimeDepartureRec>> {
            realtimeState?.tripUpdates.orEmpty()
                .forEach { entity ->
                    val update = entity.tripUpdateOf()
                    // Only trips that isAddedUpdate accepts produce departures here; updates to
                    // scheduled trips go through applyStopUpdates instead.
                    if (!isAddedUpdate(update)) return@forEach
                    val routeId = update.trip.routeId.trim().ifEmpty { null } ?: return@forEach
                    // Falls back to the entity id when the update carries no trip id; with
                    // neither, the update is ignored.
                    val tripId = update.trip.tripId.trim().ifEmpty { null }
                        ?: entity.entityId.trim().ifEmpty { null }
                        ?: return@forEach
                    // Skipped stops and stops with no positive time produce no departure.
                    update.stopTimeUpdateList.forEach { stopUpdate ->
                        if (stopUpdate.scheduleRelationship == SKIPPED) return@forEach
                        val stopId = stopUpdate.stopId.trim().ifEmpty { null } ?: return@forEach
                        val departureTimeMillis = stopUpdate.departureMillis() ?: return@forEach
                        // Keys and ids are the trimmed realtime values as given; they are not
                        // passed through feedScopedId.
                        getOrPut(stopId) { mutableListOf() }.add(
                            RealtimeDepartureRec(
                                tripId = tripId,
                                routeId = routeId,
                                stopId = stopId,
                                departureTimeMillis = departureTimeMillis,
                                vehicleLabel = update.vehicle.label.trim().ifEmpty { update.vehicle.id.trim() }.ifEmpty { null },
                            ),
                        )
                    }
                }
        }.mapValues { (_, departures) -> departures.sortedBy(RealtimeDepartureRec::departureTimeMillis) }

    /**
     * Uses the realtime-adjusted stop times, so cancelled trips and skipped stops never list a
     * trip at a stop.
     */
    private val tripsByStopId: Map<String, List<FeedScoped<GtfsData.Trip>>> =
        buildMap<String, MutableSet<FeedScoped<GtfsData.Trip>>> {
            stopTimesByTripId.forEach { (tripId, timings) ->
                val trip = tripsById[tripId] ?: return@forEach
                // A set per stop keeps a trip that visits the same stop twice from appearing
                // twice.
                timings.forEach { timing ->
                    getOrPut(timing.stopId) { mutableSetOf() }.add(trip)
                }
            }
        }.mapValues { (_, trips) -> trips.toList() }

    /** Distinct route ids of the trips calling at each stop. */
    private val routeIdsByStopId: Map<String, List<String>> = buildMap {
        // Keyed like tripsByStopId, so a stop that only realtime-added departures reach has no
        // route ids here.
        tripsByStopId.forEach { (stopId, trips) ->
            put(stopId, trips.mapNotNull { it.tripRouteKey() }.distinct())
        }
    }

    private val routesByStopId: Map<String, List<GtfsData.Route>> = buildMap {
        // Route ids unknown to routesById are dropped, so this list can be shorter than the id
        // list for the same stop.
        routeIdsByStopId.forEach { (stopId, routeIds) ->
            put(stopId, routeIds.mapNotNull(routesById::get).distinct())
        }
    }

    private val routeStylesById: Map<String, TransitScheduleMapper.RouteInfo> = buildMap {
        // nextColor is called once per route, in routesById iteration order.
        routesById.forEach { (routeId, route) ->
            put(routeId, TransitScheduleMapper.RouteInfo(
                route = route,
                overlayMetadata = MapProvider.GtfsOverlay.Metadata(
                    Color(colorParser.nextColor(route.routeColor).toULong()),
                    route.routeShortName,
                )
            ))
        }
    }

    // Seasons covered by the service date ranges of a route's trips (including its child routes).
    private val routeStopSetsById: Map<String, Set<String>> = routesById.keys.associateWith(::routeGroupFor)

    /**
     * One stop call of a trip: ids are feed-scoped, seq comes from the feed's stop sequence, and
     * the times are seconds as stored, shifted by any realtime delay; either time may be null.
     */
    data class StopTimeRec(
        val tripId: String,
        val stopId: String,
        val seq: Int,
        val arrivalSec: Int?,
        val departureSec: Int?,
    )

    /**
     * A departure from a realtime-added trip at one stop; the time is epoch milliseconds, and the
     * label falls back to the vehicle id, or null when both are blank.
     */
    data class RealtimeDepartureRec(
        val tripId: String,
        val routeId: String,
        val stopId: String,
        val departureTimeMillis: Long,
        val vehicleLabel: String?,
    )

    /** Draw priorities, one-way status, and representative shape geometry for a route set. */
    data class RouteDirectionOverlayData(
        val drawPriorityByRouteId: Map<String, Int>,
        val oneWayRouteIds: Set<String>,
        val routeShapesByRouteId: Map<String, List<List<Point>>>,
    )

    /** Feed-scoped route id (`feedPos:routeId`) → `feedId_routeId` of that feed, or null if unknown. */
    private fun feedScopedRouteId(routeId: String): String? {
        // Example: key "0:12" reads feeds[0]; if that feed's feedId is "x" and the stored routeId
        // is "12", the result is "x_12". The result is null for an unknown route, a non-numeric
        // prefix or a feed without a feedId.
        val route = routesById[routeId] ?: return null
        val feedPos = routeId.substringBefore(":").toIntOrNull() ?: return null
        return feeds.getOrNull(feedPos)?.value?.feedId?.let { "${it}_${route.routeId}" }
    }

    /**
     * Takes the earliest and latest of the calendar start and end plus every calendar date with
     * exception type 1 (service added). Example: calendar 100–200 with an added date 250 gives
     * (100, 250). Removals never shrink the range, and the result is null when there are no
     * candidates.
     */
    private fun serviceDateRange(serviceId: String): Pair<Int, Int>? {
        val calendar = calendarsByServiceId[serviceId]
        val dates = calendarDatesByServiceId[serviceId].orEmpty()
        val candidates = mutableListOf<Int>().apply {
            calendar?.let {
                add(it.startDate)
                add(it.endDate)
            }
            dates.forEach { (date, type) ->
                if (type == 1) add(date)
            }
        }
        if (candidates.isEmpty()) return null
        val start = candidates.minOrNull() ?: return null
        val end = candidates.maxOrNull() ?: return null
        return start to end
    }

    private fun serviceDayRangeDays(serviceId: String): Pair<Int, Int>? {
        val range = serviceDateRange(serviceId) ?: return null
        // Converts both ends of the date range with DateUtils.getMonth; routeGroupFor expands the
        // pair with DateUtils.monthRange.
        return DateUtils.getMonth(range.first) to DateUtils.getMonth(range.second)
    }

    private fun isAddedUpdate(update: TripUpdate): Boolean {
        val tripId = update.trip.tripId.trim()
        // A trip id that already exists in the schedule is never treated as an addition, whatever
        // its relationship.
        if (tripId.isNotEmpty() && tripsById.containsKey(tripId)) return false
        if (update.trip.scheduleRelationship == CANCELED) return false
        // UNSCHEDULED always counts as added; SCHEDULED counts only when the normalised feedId
        // equals this literal.
        return update.trip.scheduleRelationship == UNSCHEDULED ||
                (feedId == "acad" && update.trip.scheduleRelationship == SCHEDULED)
    }

    private fun TripUpdate.StopTimeUpdate.departureMillis(): Long? {
        // Prefers the departure time and falls back to the arrival time; example: departure
        // absent, arrival 120 gives 120000.
        val t = (if (hasDeparture() && departure.hasTime()) departure.time else null)
            ?: (if (hasArrival() && arrival.hasTime()) arrival.time else null)
            ?: return null
        // Zero or negative times yield null, so callers drop those stops.
        return t.takeIf { it > 0L }?.let { it * 1_000L }
    }

    /**
     * First agency listed in this feed, or null when the feed has none.
     */
    private fun GtfsData.agencyOf(): GtfsData.Agency? = agency.firstOrNull()

    /**
     * Applies one trip update to a trip's scheduled stop times and returns them sorted by seq,
     * with skipped stops removed and delays added.
     */
    private fun applyStopUpdates(
        base: List<StopTimeRec>,
        update: TripUpdate,
    ): List<StopTimeRec> {
        data class StopUpdate(
            val delaySeconds: Int?,
            val skipped: Boolean,
        )

        // An empty list is returned unchanged.
        if (base.isEmpty()) return base
        val sorted = base.sortedBy(StopTimeRec::seq)
        val baseSequences = sorted.mapTo(mutableSetOf(), StopTimeRec::seq)
        val baseSequencesByStopId = sorted.groupBy(StopTimeRec::stopId)
            .mapValues { (_, records) -> records.map(StopTimeRec::seq) }

        val updatesBySequence = mutableMapOf<Int, StopUpdate>()
        for (stopUpdate in update.stopTimeUpdateList) {
            val targetSequences = when {
                // A stop sequence that exists in the schedule targets exactly that call; otherwise
                // a stop id targets every call at that stop, which covers loops.
                stopUpdate.hasStopSequence() && stopUpdate.stopSequence in baseSequences -> listOf(
                    stopUpdate.stopSequence
                )

                stopUpdate.stopId.isNotBlank() -> baseSequencesByStopId[stopUpdate.stopId].orEmpty()
                else -> emptyList()
            }
            // Updates that match no scheduled call are ignored.
            if (targetSequences.isEmpty()) continue

            val skipped = stopUpdate.scheduleRelationship == SKIPPED
            val delaySeconds = stopUpdate.scheduleDelaySeconds()
            targetSequences.forEach { sequence ->
                val existing = updatesBySequence[sequence]
                // Several updates for the same call merge: a later non-null delay replaces an
                // earlier one, and a skip, once set, stays set.
                updatesBySequence[sequence] = StopUpdate(
                    delaySeconds = delaySeconds ?: existing?.delaySeconds,
                    skipped = skipped || (existing?.skipped ?: false),
                )
            }
        }

        // The delay carries forward to later stops until another update sets a new one; a delay of
        // 0 resets it.
        var propagatedDelay = 0
        return buildList {
            sorted.forEach { timing ->
                val stopUpdate = updatesBySequence[timing.seq]
                // This runs before the skip check, so a skipped stop's delay still applies to the
                // stops after it.
                stopUpdate?.delaySeconds?.let { propagatedDelay = it }
                when {
                    stopUpdate?.skipped == true -> Unit
                    // Null times stay null. Example: seqs 1,2,3 with an update of delay 60 at seq
                    // 2 leaves seq 1 as is and moves seqs 2 and 3 by 60 s.
                    propagatedDelay != 0 -> add(
                        timing.copy(
                            arrivalSec = timing.arrivalSec?.plus(propagatedDelay),
                            departureSec = timing.departureSec?.plus(propagatedDelay),
                        )
                    )

                    else -> add(timing)
                }
            }
        }
    }

    /**
     * Casts without a check: an entity in tripUpdates that does not hold a TripUpdate throws
     * ClassCastException at construction.
     */
    private fun RealtimeState.Entity<*>.tripUpdateOf(): TripUpdate = value as TripUpdate

    private fun TripUpdate.isCancelledUpdate(): Boolean =
        trip.scheduleRelationship == CANCELED

    private fun TripUpdate.tripIdOrNull(): String? =
        trip.tripId.trim().ifEmpty { null }

    /**
     * Runs during construction through routeStopSetsById, so every property getTripsForRoute reads
     * must be declared before that property.
     */
    private fun routeGroupFor(routeId: String): Set<String> {
        val trips = getTripsForRoute(routeId).orEmpty()
        // Service ids come from the route's non-cancelled trips and its direct children's trips; a
        // route with none gets an empty set.
        val serviceIds = trips.mapNotNull(FeedScoped<GtfsData.Trip>::tripServiceKey).distinct()
        if (serviceIds.isEmpty()) return emptySet()
        return buildSet {
            serviceIds.forEach { serviceId ->
                val range = serviceDayRangeDays(serviceId) ?: return@forEach
                // Each month in the range is mapped through DateUtils.getSeason, and the set
                // removes repeats across services.
                DateUtils.monthRange(range.first, range.second).forEach { add(DateUtils.getSeason(it)) }
            }
        }
    }

    /**
     * A departure delay wins over an arrival delay; null means the update carries no delay and
     * leaves the propagated one unchanged.
     */
    private fun TripUpdate.StopTimeUpdate.scheduleDelaySeconds(): Int? =
        when {
            hasDeparture() && departure.hasDelay() -> departure.delay
            hasArrival() && arrival.hasDelay() -> arrival.delay
            else -> null
        }

    /**
     * Only realtime-added departures, sorted by time; empty for unknown stops.
     */
    fun getDepartures(stopId: String): List<RealtimeDepartureRec> =
        departuresByStopId[stopId].orEmpty()

    fun getTripsByStop(stopId: String): List<FeedScoped<GtfsData.Trip>>? = tripsByStopId[stopId]

    fun getRoutesAtStop(stopId: String): List<GtfsData.Route>? = routesByStopId[stopId]

    fun getRouteIdsAtStop(stopId: String): List<String>? = routeIdsByStopId[stopId]

    fun getRouteIdsByStopId(): Map<String, List<String>> = routeIdsByStopId

    /**
     * Keys are feed-scoped ids; the routes carry feed-scoped parent ids.
     */
    fun getRouteEntries(): Set<Map.Entry<String, GtfsData.Route>> = routesById.entries

    fun getStop(stopId: String): GtfsData.Stop? {
        return stopsById[stopId]
    }

    fun getRouteStyle(routeId: String): TransitScheduleMapper.RouteInfo? {
        return routeStylesById[routeId]
    }

    /** Realtime route ids (`feedId_routeId`) of a route and its child routes. */
    fun getFeedRouteIds(routeId: String): List<String> {
        // Example: parent "0:A" with child "0:B" in a feed whose feedId is "x" gives ["x_A",
        // "x_B"]; ids without a resolvable feed are dropped.
        val ids = buildList {
            add(routeId)
            childRouteIdsByParentId[routeId].orEmpty().forEach(::add)
        }
        return ids.mapNotNull(::feedScopedRouteId).distinct()
    }

    fun getRouteStopSets(routeId: String): Set<String> =
        routeStopSetsById[routeId].orEmpty()

    fun getStopTimes(tripId: String): List<StopTimeRec>? =
        stopTimesByTripId[tripId]

    fun getTimeZone(): TimeZone = timeZone

    /** All non-cancelled trips of the route and its child routes. Null if none. */
    fun getTripsForRoute(routeId: String): List<FeedScoped<GtfsData.Trip>>? {
        // Cancelled trips are filtered out here as well as in construction, because tripsByRouteId
        // still holds them.
        val direct = tripsByRouteId[routeId].orEmpty()
            .filter { it.tripKey() !in cancelledTripIds }
        val children = childRouteIdsByParentId[routeId].orEmpty()
        // Returns null rather than an empty list when the route has no active trips.
        if (children.isEmpty()) return direct.takeIf { it.isNotEmpty() }

        val merged = buildList {
            addAll(direct)
            children.forEach { childId ->
                tripsByRouteId[childId].orEmpty()
                    .filter { it.tripKey() !in cancelledTripIds }
                    .forEach(::add)
            }
        }.distinctBy { it.tripKey() }
        return merged.takeIf { it.isNotEmpty() }
    }

    /** Active (not cancelled) scheduled trips from every loaded feed. */
    fun getActiveTrips(): List<FeedScoped<GtfsData.Trip>> =
        tripsById.values.filter { it.tripKey() !in cancelledTripIds }

    /** Live vehicle positions from the realtime state. Empty if none reported. */
    fun getVehicles(): List<RealtimeState.Entity<GtfsRealtime.VehiclePosition>> =
        realtimeState?.vehicles.orEmpty()

    /**
     * The agency chosen at construction; null when no feed has one.
     */
    fun getAgency(): GtfsData.Agency? = agency

    /** Display route ids of the routes serving a stop, distinct and sorted. */
    fun getRoutesForStop(stopId: String): List<String> =
        routeIdsByStopId[stopId]
            .orEmpty()
            .map(::displayRouteId)
            .distinct()
            .sorted()

    /** The route shown for a given id: its parent route if known, otherwise the id itself. */
    fun displayRouteId(routeId: String): String = parentRouteIdByRouteId[routeId] ?: routeId

    /** True when [routeId] has a parent route. */
    fun hasParentRoute(routeId: String): Boolean = parentRouteIdByRouteId.containsKey(routeId)

    /**
     * Exposes serviceDateRange unchanged: the earliest and latest date, or null.
     */
    fun getServiceRange(serviceId: String): Pair<Int, Int>? {
        return serviceDateRange(serviceId)
    }

    fun getShapesById(): Map<String, List<GtfsData.Shape>> {
        return shapesById
    }

    fun getCalendar(serviceId: String): GtfsData.Calendar? {
        return calendarsByServiceId[serviceId]
    }

    /**
     * Date to exception type for the service; null when it has none.
     */
    fun getCalendarDates(serviceId: String): Map<Int, Int>? {
        return calendarDatesByServiceId[serviceId]
    }

    fun getRoute(routeId: String): GtfsData.Route? {
        return routesById[routeId]
    }

    /**
     * Builds the draw-priority, one-way, and representative-shape data for a set of routes.
     */
    fun buildRouteOverlay(routeIds: List<String>): RouteDirectionOverlayData {
        // Duplicate ids are removed first, so each route gets exactly one priority.
        val ids = routeIds.distinct()
        // Routes are sorted by descending sort order, with a missing order counted as the largest,
        // then numbered from 0. Example: A(1), B(5), C(none) gives C=0, B=1, A=2. Ties keep input
        // order because the sort is stable.
        val drawPriorityByRouteId = ids
            .sortedByDescending { routesById[it]?.routeSortOrder ?: Int.MAX_VALUE }
            .mapIndexed { index, id -> id to index }
            .toMap()
        val routeIdsWithSingleDirection = ids
            .mapNotNull { routeId ->
                val directions = getTripsForRoute(routeId).orEmpty()
                    .mapNotNull { it.tripDirectionId() }
                    .toSet()
                // One-way when all direction ids seen among its trips are the same; trips without
                // one are ignored.
                if (directions.size == 1) routeId else null
            }
            .toSet()
        // Routes whose trips carry no direction id at all.
        val unknownDirectionRoutes = ids
            .filter { routeId -> getTripsForRoute(routeId).orEmpty().none { it.tripDirectionId() != null } }
            .toSet()
        // For routes without direction ids, collects each trip's (first stop, last stop) pair from
        // the seq-sorted, realtime-adjusted stop times.
        val endpointRoutes = unknownDirectionRoutes
            .mapNotNull { routeId ->
                val endpoints = getTripsForRoute(routeId).orEmpty()
                    .mapNotNull { trip ->
                        val stopTimes = stopTimesByTripId[trip.tripKey()].orEmpty()
                        val first = stopTimes.firstOrNull()?.stopId?.takeIf { it.isNotBlank() }
                            ?: return@mapNotNull null
                        val last = stopTimes.lastOrNull()?.stopId?.takeIf { it.isNotBlank() }
                            ?: return@mapNotNull null
                        first to last
                    }
                    .toSet()
                routeId to endpoints
            }
            .toMap()
        // Such a route is also one-way when it has at least one pair and no pair has its reverse.
        // Example: {(X,Y)} and {(X,X)} are one-way, {(X,Y),(Y,X)} is not.
        val oneWayRouteIds = routeIdsWithSingleDirection + endpointRoutes
            .filterValues { endpoints ->
                endpoints.isNotEmpty() && endpoints.none { (first, last) -> first != last && endpoints.contains(last to first) }
            }
            .keys

        // Each route maps to one point list per distinct shape, points sorted by sequence and
        // given as longitude then latitude; shapes with fewer than two points are dropped, so the
        // list may be empty.
        val routeShapesByRouteId = ids.associateWith { routeId ->
            getTripsForRoute(routeId).orEmpty()
                .mapNotNull(FeedScoped<GtfsData.Trip>::tripShapeKey)
                .distinct()
                .mapNotNull { shapeKey ->
                    shapesById[shapeKey]
                        ?.sortedBy(GtfsData.Shape::shapePtSequence)
                        ?.map { Point.fromLngLat(it.shapePtLon, it.shapePtLat) }
                        ?.takeIf { it.size > 1 }
                }
        }

        // Every id passed in appears in the priority and shape maps, even without trips.
        return RouteDirectionOverlayData(
            drawPriorityByRouteId = drawPriorityByRouteId,
            oneWayRouteIds = oneWayRouteIds,
            routeShapesByRouteId = routeShapesByRouteId,
        )
    }
}
