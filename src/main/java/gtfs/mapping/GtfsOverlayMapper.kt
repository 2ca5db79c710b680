/*
 * Builds the transit overlay state of a park from its GTFS feeds. An OverlayBuilder holds one
 * TransitFeedIndex. createState replaces it with an index built with the park code and realtime
 * state, then derives the route cards, the stop cards, the closure alert and the map overlay from
 * it. The other build calls read whichever index was set last; before any createState, that index
 * was built from the feeds alone. All times are worked out in the index's time zone from the
 * scheduled stop times of services running today, plus realtime departures.
 */
package gtfs.mapping

import app.resources2.Result
import app.transit.GtfsState
import app.transit.gtfs.DateUtils
import app.transit.gtfs.FeedScoped
import app.transit.gtfs.RouteColorPalette
import app.transit.gtfs.RouteGeoJsonBuilder
import app.transit.gtfs.RouteGeoJsonBuilder.stopPoint
import app.transit.gtfs.RouteSortComparator
import app.transit.gtfs.bearingDegrees
import app.transit.gtfs.distanceMeters
import app.transit.gtfs.interpolatePoint
import app.transit.gtfs.tripDirectionId
import app.transit.gtfs.tripKey
import app.transit.gtfs.tripRouteKey
import app.transit.gtfs.tripServiceKey
import app.transit.gtfs.tripShapeKey
import app.transit.overlay.GtfsServiceStatus
import app.transit.overlay.TransitFeedIndex
import app.transit.overlay.TransitScheduleMapper
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.gtfs.data.model.RealtimeState
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import gtfs.transit.TransitInfoProvider
import map.view.MapProvider.GtfsOverlay
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Turns a park's GTFS feeds (and the latest realtime state) into the transit overlay state: the
 * route listing, a route's stops per direction, a stop's departures and the routes a stop shares.
 */
internal class GtfsOverlayMapper(
    private val gtfsServiceStatus: GtfsServiceStatus,
    private val transitInfoProvider: TransitInfoProvider,
    private val gtfsTransitConfigSource: GtfsTransitConfigSource,
) {

    /**
     * Holds the feeds of one park. Every createState rebuilds the index with the realtime state it
     * is given; the build* calls read the latest index.
     */
    inner class OverlayBuilder(private val gtfs: List<GtfsData>) {

        /**
         * Starting index, made without a park code or realtime state; createState replaces it.
         */
        private var index = TransitFeedIndex(RouteColorPalette(), gtfs)

        fun createState(
            parkCode: String,
            parkName: String,
            onRouteSelected: (String) -> Unit,
            onStopSelected: (String) -> Unit,
            onDirectionSelected: (String, String) -> Unit,
            realtimeState: RealtimeState?,
        ): GtfsState {
            // A fresh index on every call. Storing it in the field lets later build calls see this
            // realtime state.
            val index = TransitFeedIndex(RouteColorPalette(), gtfs, parkCode, realtimeState)
            this.index = index
            // One timestamp for the whole state, so all next-departure times compare against the
            // same moment.
            val now = System.currentTimeMillis()
            val timeZone = index.getTimeZone()

            // Keeps routes that have no parent route and that have trips, orders them with
            // RouteSortComparator over the route values, then keeps only the ids.
            val routeIds = index.getRouteEntries()
                .filter { (routeId, _) -> !index.hasParentRoute(routeId) && index.getTripsForRoute(routeId) != null }
                .sortedWith { a, b -> RouteSortComparator.compare(a.value, b.value) }
                .map { it.key }
            // createRouter leaves onClick empty; the copy puts in the route click. The direction
            // lambda adds the route id to the chosen direction.
            val routers = routeIds.map { routeId ->
                createRouter(parkCode, routeId, now) { onDirectionSelected(routeId, it) }
                    .copy(onClick = { onRouteSelected(routeId) })
            }
            // Stops are the keys of the stop-to-route map that resolve to a stop in the index.
            val stopIds = index.getRouteIdsByStopId().keys.filter { index.getStop(it) != null }
            // No route is given, so each stop's time is its next departure over all routes.
            val stops = stopIds.map { stopId -> createStop(stopId, null, now) { onStopSelected(stopId) } }

            // The alert serves both as the initial bottom sheet, with None when there is no alert,
            // and as its own field.
            val alert = gtfsServiceStatus.getClosureStatus(parkCode, index, now, timeZone)
            // Info is present only when a transit link is found for the park.
            val info = transitInfoProvider.findTransitLink(parkCode)?.let { GtfsState.Info(it.title, it.url) }
            return GtfsState(
                parkCode,
                parkName,
                Result.Success(routers),
                Result.Success(stops),
                alert ?: GtfsState.BottomSheetState.None,
                createOverlay(routeIds, stopIds, onRouteSelected, onStopSelected),
                index.getAgency(),
                info,
                alert,
            )
        }

        /** The routes running in the given season ("all" or null lists every route). */
        fun buildRouterListing(
            routers: List<GtfsState.Router>,
            seasonId: String?,
            onSeasonSelected: (String?) -> Unit,
        ): GtfsState.BottomSheetState.RouterListing {
            // A season is offered only when at least one given router's route stop sets contain
            // its id.
            val seasons = TransitScheduleMapper.Season.entries
                .map { it.id }
                .filter { season -> routers.any { season in index.getRouteStopSets(it.id) } }
            // All comes first. Titles capitalize the first letter in Locale.US, so "all" becomes
            // "All". A chip is selected when it matches seasonId, or when it is all and seasonId
            // is null. Clicking all reports null.
            val types = (listOf(ALL) + seasons).map { id ->
                GtfsState.BottomSheetState.RouterListing.Type(
                    id,
                    id.replaceFirstChar { it.titlecase(Locale.US) },
                    id == (seasonId ?: ALL),
                ) { onSeasonSelected(id.takeIf { it != ALL }) }
            }
            // A null season lists every router unfiltered.
            val routes = if (seasonId == null) routers else routers.filter { seasonId in index.getRouteStopSets(it.id) }
            return GtfsState.BottomSheetState.RouterListing(types, routes)
        }

        /** The stops of the route's longest trip in the given direction, in calling order. */
        fun buildStopList(
            routeId: String,
            directionId: String,
            onStopSelected: (String) -> Unit,
        ): List<GtfsState.Stop> {
            val now = System.currentTimeMillis()
            // Picks the trip with the most stop times in that direction; on a tie, the first one
            // wins. With no trip, the list is empty.
            val trip = index.getTripsForRoute(routeId).orEmpty()
                .filter { directionKey(it) == directionId }
                .maxByOrNull { index.getStopTimes(it.tripKey()).orEmpty().size }
                ?: return emptyList()
            // distinct keeps each stop's first call, so a loop that returns to a stop lists it
            // once, in its first place. Stops unknown to the index are dropped.
            return index.getStopTimes(trip.tripKey()).orEmpty()
                .map { it.stopId }
                .distinct()
                .filter { index.getStop(it) != null }
                .map { stopId -> createStop(stopId, routeId, now) { onStopSelected(stopId) } }
        }

        /** Today's departures at the stop, optionally narrowed to one route. */
        fun buildStopDetails(
            stop: GtfsState.Stop,
            routeId: String?,
            onRouteSelected: (String?) -> Unit,
        ): GtfsState.BottomSheetState.StopDetails? {
            // Null when the current index has no such stop.
            if (index.getStop(stop.id) == null) return null
            val now = System.currentTimeMillis()
            val departuresToday = departuresToday(stop.id, now)
            // The departures are already in time order, so this takes the first three that leave
            // at or after now.
            val nextDepartures = departuresToday.filter { it.departureTimeMillis >= now }.take(NEXT_DEPARTURES)
            return GtfsState.BottomSheetState.StopDetails(
                selectedStop = stop,
                nextDepartures = nextDepartures,
                allDeparturesToday = departuresToday,
                allDepartures = buildDepartureDetails(departuresToday, routeId, onRouteSelected),
            )
        }

        /** One chip per route among the departures, after "all"; the list keeps the chosen route's. */
        fun buildDepartureDetails(
            departures: List<GtfsState.Departure>,
            routeId: String?,
            onRouteSelected: (String?) -> Unit,
        ): GtfsState.BottomSheetState.StopDetails.AllDepartures {
            // One chip per route, in order of that route's first departure. The title is that
            // departure's bus number, else its long title, else the route id.
            val routeTypes = departures.distinctBy { it.routeId }.map { departure ->
                departure.routeId to (departure.busNumber ?: departure.routeLongTitle ?: departure.routeId)
            }
            // The all chip comes first and is selected when routeId is null; clicking it reports
            // null.
            val types = (listOf(ALL to "All") + routeTypes).map { (id, title) ->
                GtfsState.BottomSheetState.StopDetails.AllDepartures.Type(
                    id,
                    title,
                    id == (routeId ?: ALL),
                ) { onRouteSelected(id.takeIf { it != ALL }) }
            }
            // With no route chosen, every departure is kept.
            val filtered = if (routeId == null) departures else departures.filter { it.routeId == routeId }
            return GtfsState.BottomSheetState.StopDetails.AllDepartures(types, filtered)
        }

        /** Display ids of the routes calling at the stop. */
        fun createSharedRouteIds(stopId: String): List<String> = index.getRoutesForStop(stopId)

        /**
         * The route and its style must exist in the index; otherwise the !! calls throw.
         */
        private fun createRouter(
            parkCode: String,
            routeId: String,
            now: Long,
            onDirectionSelected: (String) -> Unit,
        ): GtfsState.Router {
            val route = index.getRoute(routeId)!!
            val trips = index.getTripsForRoute(routeId).orEmpty()
            // Trips are grouped by direction key, with "0" when the id is missing, and sorted by
            // key. No direction starts selected.
            val directions = trips.groupBy(::directionKey).toSortedMap().map { (directionId, directionTrips) ->
                GtfsState.Router.Details.Type(
                    directionId,
                    directionTitle(directionTrips),
                    false,
                ) { onDirectionSelected(directionId) }
            }
            // Metadata is looked up by the feed route ids behind this display route.
            val metadata = gtfsTransitConfigSource.getRouteMetadata(parkCode, index.getFeedRouteIds(routeId))
            // A trip's first stop time gives its start today. Trips without stop times, or whose
            // service is not running today, drop out.
            val departureTimes = trips.mapNotNull { trip ->
                index.getStopTimes(trip.tripKey())?.firstOrNull()?.let { departureMillis(trip, it, now) }
            }.sorted()
            // The title falls back to the short name when there is no long name. The direction
            // choice shows only with two or more directions.
            return GtfsState.Router(
                id = routeId,
                shortTitle = route.routeShortName,
                title = route.routeLongName ?: route.routeShortName,
                color = index.getRouteStyle(routeId)!!.overlayMetadata.color,
                details = GtfsState.Router.Details(directions, emptyList()),
                onClick = {},
                type = GtfsState.Router.TransportType.fromCode(route.routeType),
                time = nextTime(departureTimes, now),
                shouldShowDirection = directions.size > 1,
                ticketsBadge = metadata?.ticketsBadge,
                serviceSummary = metadata?.estimatedHeadway,
            )
        }

        // With a route given, the time is that route's next departure from the stop.
        private fun createStop(stopId: String, routeId: String?, now: Long, onClick: () -> Unit): GtfsState.Stop {
            // The stop must exist in the index; otherwise the !! throws.
            val stop = index.getStop(stopId)!!
            val routeIds = index.getRoutesForStop(stopId)
            val routes = routeIds.mapNotNull(index::getRoute)
            // The distinct transport types of the routes at the stop decide both type and typeId.
            val types = routes.map { GtfsState.Router.TransportType.fromCode(it.routeType) }.distinct()
            // With a route given, only that route's departures count for the time.
            val departureTimes = departuresToday(stopId, now)
                .filter { routeId == null || it.routeId == routeId }
                .map { it.departureTimeMillis }
            return GtfsState.Stop(
                id = stopId,
                title = stop.stopName ?: stop.stopId,
                subTitle = routes.joinToString(", ") { it.routeShortName ?: it.routeLongName ?: it.routeId },
                time = nextTime(departureTimes, now),
                busNumber = routeId?.let(index::getRoute)?.routeShortName,
                routesMetadata = routeIds.mapNotNull { index.getRouteStyle(it)?.overlayMetadata },
                typeId = (types.singleOrNull()?.code ?: stop.locationType ?: 0).toString(),
                type = types.singleOrNull(),
                onClick = onClick,
            )
        }

        private fun createOverlay(
            routeIds: List<String>,
            stopIds: List<String>,
            onRouteSelected: (String) -> Unit,
            onStopSelected: (String) -> Unit,
        ): GtfsOverlay {
            // Routes are ordered by draw priority; routes without a priority are null and sort
            // first.
            val routeOverlay = index.buildRouteOverlay(routeIds)
            val routes = routeIds.sortedBy { routeOverlay.drawPriorityByRouteId[it] }.map { routeId ->
                val shapeIds = index.getTripsForRoute(routeId).orEmpty().mapNotNull { it.tripShapeKey() }.distinct()
                val (feature, bounds) = RouteGeoJsonBuilder.toFeatureJson(routeId, shapeIds, index.getShapesById())
                GtfsOverlay.Route(routeId, index.getRouteStyle(routeId)!!.overlayMetadata, feature, bounds) {
                    onRouteSelected(routeId)
                }
            }
            // Stops without a point are left off the map.
            val stops = stopIds.mapNotNull { stopId ->
                val point = index.getStop(stopId)?.stopPoint() ?: return@mapNotNull null
                val routesAtStop = index.getRoutesForStop(stopId)
                // A stop served by one one-way route shows that route's heading at the stop.
                val oneWayRouteId = routesAtStop.singleOrNull()?.takeIf { it in routeOverlay.oneWayRouteIds }
                // Routes without shapes give an empty list, so heading returns null and the stop
                // gets no arrow.
                val heading = oneWayRouteId?.let { heading(point, routeOverlay.routeShapesByRouteId[it].orEmpty()) }
                GtfsOverlay.Stop(
                    title = index.getStop(stopId)?.stopName ?: stopId,
                    id = stopId,
                    point = point,
                    routesMetadata = routesAtStop.mapNotNull { index.getRouteStyle(it)?.overlayMetadata },
                    directionPoint = heading?.first,
                    directionBearing = heading?.second,
                    directionRouteId = heading?.let { oneWayRouteId },
                ) { onStopSelected(stopId) }
            }
            // Only realtime vehicles with a position are drawn.
            val vehicles = index.getVehicles().mapNotNull { entity ->
                val vehicle = entity.value
                if (!vehicle.hasPosition()) return@mapNotNull null
                // Realtime feed route ids are mapped to display ids, so a vehicle takes its
                // route's color; without a style, the color is null.
                val routeId = index.displayRouteId(vehicle.trip.routeId)
                GtfsOverlay.Vehicle(
                    id = vehicle.vehicle.id.ifEmpty { entity.entityId },
                    routeId = routeId,
                    color = index.getRouteStyle(routeId)?.overlayMetadata?.color,
                    point = Point.fromLngLat(vehicle.position.longitude.toDouble(), vehicle.position.latitude.toDouble()),
                )
            }
            return GtfsOverlay(routes, stops, vehicles)
        }

        // The shape point nearest the stop and the bearing towards the next point of that shape.
        private fun heading(point: Point, shapes: List<List<Point>>): Pair<Point, Double>? {
            // Every point that has a next point in its shape is a candidate; the nearest one to
            // the stop wins. For example, with shape [A, B, C], only A and B can win. With no
            // candidates, the result is null.
            val (shape, position) = shapes.flatMap { shape -> shape.indices.map { shape to it } }
                .filter { (shape, position) -> position < shape.size - 1 }
                .minByOrNull { (shape, position) -> point.distanceMeters(shape[position]) }
                ?: return null
            val from = shape[position]
            val to = shape[position + 1]
            // The returned point lies halfway between the nearest point and the next one; the
            // bearing runs from the first to the second.
            return from.interpolatePoint(to, 0.5) to from.bearingDegrees(to)
        }

        // Scheduled departures of trips running today plus realtime additions, in time order. A
        // trip's last call is an arrival, so it is left out.
        private fun departuresToday(stopId: String, now: Long): List<GtfsState.Departure> {
            // A trip that calls at the stop twice gives two departures, one per matching stop
            // time.
            val scheduled = index.getTripsByStop(stopId).orEmpty().flatMap { trip ->
                val stopTimes = index.getStopTimes(trip.tripKey()).orEmpty()
                stopTimes.dropLast(1).filter { it.stopId == stopId }.mapNotNull { stopTime ->
                    val millis = departureMillis(trip, stopTime, now) ?: return@mapNotNull null
                    // The trip's final stop becomes the destination.
                    val lastStop = stopTimes.last().stopId
                    createDeparture(trip.tripKey(), trip.tripRouteKey(), trip.value.tripHeadsign, lastStop, millis, null)
                }
            }
            // Realtime departures are kept only when they fall on the same day as now in the
            // feed's time zone. They carry no headsign or last stop, and their vehicle label
            // serves as the bus number.
            val added = index.getDepartures(stopId)
                .filter { DateUtils.startOfDay(it.departureTimeMillis, index.getTimeZone()) == DateUtils.startOfDay(now, index.getTimeZone()) }
                .map { createDeparture(it.tripId, it.routeId, null, null, it.departureTimeMillis, it.vehicleLabel) }
            // Scheduled and realtime departures are merged into one list in time order.
            val departures = (scheduled + added).sortedBy { it.departureTimeMillis }
            // The last departure of each route today carries the warning.
            val lastByRoute = departures.associateBy { it.routeId }.values.map { it.tripId to it.departureTimeMillis }.toSet()
            return departures.map { departure ->
                departure.copy(
                    time = GtfsState.Time(
                        DateUtils.formatTimestamp(departure.departureTimeMillis, index.getTimeZone()),
                        (departure.tripId to departure.departureTimeMillis) in lastByRoute,
                    )
                )
            }
        }

        private fun createDeparture(
            tripId: String,
            routeId: String,
            headSign: String?,
            lastStopId: String?,
            millis: Long,
            vehicleLabel: String?,
        ): GtfsState.Departure {
            // Departures are shown under the display route. When the route is unknown, the bus
            // number, type and title fall back or stay null.
            val displayRouteId = index.displayRouteId(routeId)
            val route = index.getRoute(displayRouteId)
            return GtfsState.Departure(
                tripId = tripId,
                routeId = displayRouteId,
                busNumber = vehicleLabel ?: route?.routeShortName,
                type = GtfsState.Router.TransportType.fromCode(route?.routeType),
                routeLongTitle = route?.routeLongName,
                routeHeadSign = headSign,
                destinationTitle = lastStopId?.let(index::getStop)?.stopName ?: headSign ?: route?.routeLongName.orEmpty(),
                departureTimeMillis = millis,
                time = null,
                metadata = index.getRouteStyle(displayRouteId)?.overlayMetadata,
            )
        }

        // GTFS times count seconds from the service day's start and may pass 24:00.
        private fun departureMillis(
            trip: FeedScoped<GtfsData.Trip>,
            stopTime: TransitFeedIndex.StopTimeRec,
            now: Long,
        ): Long? {
            // The departure time is preferred, with the arrival time as fallback; with neither,
            // there is no departure.
            val seconds = stopTime.departureSec ?: stopTime.arrivalSec ?: return null
            val timeZone = index.getTimeZone()
            val today = DateUtils.startOfDay(now, timeZone)
            if (!isServiceActive(trip.tripServiceKey(), today, timeZone)) return null
            // For example, 25:30:00 is 91800 seconds, which gives 01:30 of the next calendar day
            // on today's service.
            return today + seconds * 1000L
        }

        private fun isServiceActive(serviceId: String, day: Long, timeZone: TimeZone): Boolean {
            val calendar = Calendar.getInstance(timeZone).apply { timeInMillis = day }
            // The same date form is used both as the key of calendar dates and for the calendar's
            // date range.
            val dateInt = DateUtils.toDateInt(calendar)
            // A calendar date exception overrides the weekly pattern: per GTFS, 1 adds service on
            // that date and 2 removes it.
            when (index.getCalendarDates(serviceId)?.get(dateInt)) {
                1 -> return true
                2 -> return false
            }
            // A service with no calendar and no exception for the date does not run.
            val service = index.getCalendar(serviceId) ?: return false
            // The start and end dates are inclusive.
            if (dateInt < service.startDate || dateInt > service.endDate) return false
            return when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> service.sunday
                Calendar.MONDAY -> service.monday
                Calendar.TUESDAY -> service.tuesday
                Calendar.WEDNESDAY -> service.wednesday
                Calendar.THURSDAY -> service.thursday
                Calendar.FRIDAY -> service.friday
                else -> service.saturday
            }
        }

        private fun nextTime(departureTimes: List<Long>, now: Long): GtfsState.Time? {
            // Times before now are dropped; with none left, there is no time.
            val upcoming = departureTimes.filter { it >= now }.sorted()
            val next = upcoming.firstOrNull() ?: return null
            // The flag is set when exactly one departure is left, so it marks the last one.
            return GtfsState.Time(DateUtils.formatTimestamp(next, index.getTimeZone()), upcoming.size == 1)
        }

        // The most common headsign of the direction's trips, else the last stop of its longest trip.
        private fun directionTitle(trips: List<FeedScoped<GtfsData.Trip>>): String {
            // Blank headsigns are ignored. On a count tie, the headsign seen first wins.
            val headSign = trips.mapNotNull { it.value.tripHeadsign?.trim()?.ifEmpty { null } }
                .groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
            if (headSign != null) return headSign
            val lastStopId = trips.map { index.getStopTimes(it.tripKey()).orEmpty() }
                .maxByOrNull { it.size }?.lastOrNull()?.stopId
            // The last resort is the direction key. groupBy never makes an empty group, so first()
            // is safe to call here.
            return lastStopId?.let(index::getStop)?.stopName ?: directionKey(trips.first())
        }

        /**
         * A trip without a direction id counts as direction "0".
         */
        private fun directionKey(trip: FeedScoped<GtfsData.Trip>): String = (trip.tripDirectionId() ?: 0).toString()
    }

    private companion object {
        /**
         * Marks the "all" chip in both the season and the route filters; it is turned into null
         * before reaching the callbacks.
         */
        const val ALL = "all"
        /**
         * The number of upcoming departures shown at a stop.
         */
        const val NEXT_DEPARTURES = 3
    }
}
