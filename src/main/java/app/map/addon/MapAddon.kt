/*
 * Defines four map overlays that each draw a Compose overlay and answer taps by querying the
 * Mapbox features rendered under the tapped point. Each handleTap projects the geographic point to
 * a screen pixel and queries only the layers that overlay owns. It suspends until Mapbox's
 * callback delivers the hits, looks them up in tables built once from the constructor data, and
 * invokes the matching click callback. A true result means the tap hit one of the overlay's
 * features; false means nothing of it was hit. Brochure never consumes taps, and Trails checks
 * related sites before trail lines.
 */
package app.map.addon

import androidx.compose.runtime.Composable
import app.brochure2.BrochureOverlay
import app.map.gtfs.RoutesOverlay
import app.map.trails.TrailsOverlay
import app.map5.MapState
import app.map5.RoadState
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.trails.TrailDataResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import map.roads.drawRoadsOverlay
import map.roads.linesLayerId as roadLayerId
import map.view.MapProvider

interface MapAddon {
    /**
     * Returns true only when the tap hit one of the implementation's own features; the
     * rendered-feature query completes asynchronously, so callers must run inside a coroutine.
     */
    suspend fun handleTap(map: MapboxMap, point: Point): Boolean

    data class Brochure(val data: ZenveVio) : MapAddon {
        override suspend fun handleTap(map: MapboxMap, point: Point): Boolean {
            // Brochure doesn't handle internal map taps
            return false
        }

        /**
         * Draws the brochure data for the given layer type and reports failures through
         * onErrorCallback as a nullable message.
         */
        @Composable
        fun Overlay(
            layerType: LayerType,
            onErrorCallback: (String?) -> Unit
        ) {
            BrochureOverlay(data, layerType, onErrorCallback)
        }
    }

    data class Gtfs(val data: MapProvider.GtfsOverlay) : MapAddon {
        /**
         * Keyed by map layer id rather than route id, because a route hit is recognised by the
         * layer it was rendered in; for route id "12" the key is "lines_gtfs_main_12". Routes
         * sharing an id collapse to the last one, and the table is fixed for this instance's data.
         */
        private val routesByLayerId = data.routes.associateBy { linesLayerId(it.id) }
        /**
         * Stops are keyed by their own id and matched later against a feature's "ID" property; a
         * duplicate id keeps the last stop.
         */
        private val stopsById = data.stops.associateBy { it.id }

        override suspend fun handleTap(map: MapboxMap, point: Point): Boolean {
            // Rendered-feature queries work in screen pixels, so the tap is projected first; with
            // a single-pixel geometry only features drawn exactly under that pixel are returned.
            val screen = map.pixelForCoordinate(point)

            val queryIds =
                listOf("gtfs_stops_icon_layer", "gtfs_selected_stop_layer", "gtfs_stops_direction_layer") +
                    routesByLayerId.keys.toList()

            // Bridges the callback API into the coroutine; the isActive check keeps a late
            // callback from resuming a continuation that was already cancelled or resumed.
            val features = suspendCancellableCoroutine<List<QueriedRenderedFeature>> { cont ->
                map.queryRenderedFeatures(
                    RenderedQueryGeometry(screen),
                    RenderedQueryOptions(queryIds, null)
                ) { result ->
                    if (cont.isActive) {
                        // A failed query has no value, so an error is treated the same as an empty
                        // hit list.
                        val list = result.value.orEmpty()
                        cont.resume(list)
                    }
                }
            }

            if (features.isEmpty()) return false

            // A tapped stop takes priority over route lines
            val stopFeature = features.firstOrNull { q ->
                q.layers.contains("gtfs_stops_icon_layer") ||
                        q.layers.contains("gtfs_selected_stop_layer") ||
                        q.layers.contains("gtfs_stops_direction_layer")
            }

            // Once any stop layer is hit the tap counts as consumed, even when the feature has no
            // "ID" or names an unknown stop, so an underlying route line never receives it.
            if (stopFeature != null) {
                val stopId = stopFeature.queriedFeature.feature.getStringProperty("ID")
                if (stopId != null) {
                    stopsById[stopId]?.onClick?.invoke()
                }
                return true
            }

            // Takes the first layer id, across all hit features in query order, that belongs to a
            // route; stop layers were already handled above, so only route layers can match here.
            val routeLayerId = features
                .asSequence()
                .flatMap { it.layers.asSequence() }
                .firstOrNull { it in routesByLayerId.keys }

            if (routeLayerId != null) {
                routesByLayerId[routeLayerId]?.onClick?.invoke()
            }

            // Reports a hit whenever a route layer matched, whether or not that route has a click
            // handler.
            return routeLayerId != null
        }

        @Composable
        fun Overlay() {
            RoutesOverlay(data)
        }

        companion object {
            /**
             * These ids are exactly what the tap query asks Mapbox for, so a route drawn under any
             * other layer id is never found by handleTap.
             */
            fun linesLayerId(routeId: String): String = "lines_gtfs_main_$routeId"

            fun sourceId(routeId: String): String = "src_gtfs_$routeId"
        }
    }

    data class Roads(
        val data: RoadState,
        val onRoadClick: (RoadClosure.Road.Condition) -> Unit
    ) : MapAddon {
        /**
         * Only open roads that have at least one condition with showPin false are tappable; every
         * other road is left out of both the query and the lookup.
         */
        private val openRoads = data.roadClosure.roads.filter { road ->
            road.state == RoadClosure.Road.State.OPEN && (road.conditions ?: emptyList()).any { !it.showPin }
        }

        private val roadIds = openRoads.map { roadLayerId(it.id) }

        /**
         * Maps each road id to its first condition without a pin; the filter above ensures such a
         * condition exists, and a duplicate road id keeps the last entry.
         */
        private val conditionsByRoadId = openRoads.mapNotNull {
            val condition = (it.conditions ?: emptyList()).firstOrNull { !it.showPin } ?: return@mapNotNull null
            it.id to condition
        }.toMap()

        override suspend fun handleTap(map: MapboxMap, point: Point): Boolean {
            // Skips the map query entirely when no road qualifies.
            if (roadIds.isEmpty() || conditionsByRoadId.isEmpty()) return false
            val center = map.pixelForCoordinate(point)
            // Half the side of the hit box, so the query covers a 24 by 24 pixel square around the
            // tap and thin lines are easier to hit; a tap at pixel (100, 50) searches from (88,
            // 38) to (112, 62).
            val half = 12.0
            val features = suspendCancellableCoroutine<List<QueriedRenderedFeature>> { cont ->
                map.queryRenderedFeatures(
                    RenderedQueryGeometry(
                        ScreenBox(
                            ScreenCoordinate(center.x - half, center.y - half),
                            ScreenCoordinate(center.x + half, center.y + half)
                        )
                    ),
                    RenderedQueryOptions(roadIds, null)
                ) { result ->
                    if (cont.isActive) {
                        val list = result.value.orEmpty()
                        cont.resume(list)
                    }
                }
            }

            // Matching uses the feature's "id" property rather than its layer id; the first
            // feature whose id has a condition decides the result.
            val roadId = features.asSequence()
                .mapNotNull { it.queriedFeature.feature.getStringProperty("id") }
                .firstOrNull { it in conditionsByRoadId }
            if (roadId == null) return false

            val condition = conditionsByRoadId[roadId] ?: return false
            onRoadClick(condition)
            return true
        }

        @Composable
        fun Overlay() {
            drawRoadsOverlay(data)
        }
    }

    data class Trails(
        val data: List<TrailDataResponse>,
        val activePoint: com.mapbox.geojson.Point? = null,
        val selectedTrailId: String? = null,
        val relatedSystemsTrailId: String? = null,
        val onRelatedSystemClick: ((RelatedSystemSelection) -> Unit)? = null,
        val onTrailClick: ((String) -> Unit)? = null
    ) : MapAddon {
        /**
         * Payload for onRelatedSystemClick; its nullable fields stay null when the site lacks a
         * name, an image or a parsable linked place.
         */
        data class RelatedSystemSelection(
            val title: String?,
            val imageUrl: String?,
            val amenities: List<String>,
            val linkedPlaceId: String?,
            val linkedPlaceTypeAlias: String?
        )

        private val routeCoordinates: List<com.mapbox.geojson.Point> = buildList {
            data.filter { selectedTrailId == null || it.id == selectedTrailId }
                .forEach { trail ->
                    trail.parseRoutes().forEach { route ->
                        route.coordinates.forEach { coordinate ->
                            add(com.mapbox.geojson.Point.fromLngLat(coordinate.longitude, coordinate.latitude))
                        }
                    }
                }
        }

        /**
         * A tap that hits both a related-site pin and a trail line goes to the pin, because
         * tapTrail runs only when tapRelatedSite returns false.
         */
        override suspend fun handleTap(map: MapboxMap, point: Point): Boolean {
            if (tapRelatedSite(map, point)) {
                return true
            }
            return tapTrail(map, point)
        }

        private suspend fun tapRelatedSite(map: MapboxMap, point: Point): Boolean {
            // Each guard returns false, letting handleTap fall through to tapTrail, when there is
            // no callback, no trail chosen for related systems, no such trail in data, or no
            // related sites.
            val callback = onRelatedSystemClick ?: return false
            val trailId = relatedSystemsTrailId ?: return false
            val trail = data.firstOrNull { it.id == trailId } ?: return false
            val relatedSites = trail.relatedSites ?: return false
            if (relatedSites.isEmpty()) return false

            val center = map.pixelForCoordinate(point)
            // Gives a 40 by 40 pixel box, larger than the trail box, so small pins are easier to
            // hit.
            val half = 20.0
            val layers = listOf(
                "trails_related_point_icon_layer",
                "trails_related_point_layer"
            )

            val features = suspendCancellableCoroutine<List<QueriedRenderedFeature>> { cont ->
                map.queryRenderedFeatures(
                    RenderedQueryGeometry(
                        ScreenBox(
                            ScreenCoordinate(center.x - half, center.y - half),
                            ScreenCoordinate(center.x + half, center.y + half)
                        )
                    ),
                    RenderedQueryOptions(layers, null)
                ) { result ->
                    if (cont.isActive) {
                        val list = result.value.orEmpty()
                        cont.resume(list)
                    }
                }
            }

            // Only the first hit is considered; if it lacks a site id or names a site outside this
            // trail, the tap falls through to tapTrail instead of trying later hits.
            val feature = features.firstOrNull() ?: return false
            val siteId =
                feature.queriedFeature?.feature?.getStringProperty("trail_related_site_id") ?: return false
            val relatedSite = relatedSites.firstOrNull { it.id == siteId } ?: return false

            // The image is the first one listed, and both linked-place fields are null when no
            // related place parses.
            val relatedPlace = relatedSite.parseRelatedPlace()
            val selection = RelatedSystemSelection(
                title = relatedSite.name,
                imageUrl = relatedSite.images?.firstOrNull()?.url,
                amenities = relatedSite.parseAmenityLabels(),
                linkedPlaceId = relatedPlace?.systemId,
                linkedPlaceTypeAlias = relatedPlace?.typeAlias
            )
            callback(selection)
            return true
        }

        private suspend fun tapTrail(map: MapboxMap, point: Point): Boolean {
            // Without a trail callback, trail taps are never consumed.
            val callback = onTrailClick ?: return false
            val center = map.pixelForCoordinate(point)
            // Gives a 20 by 20 pixel box around the tap.
            val half = 10.0
            // Covers the normal, dimmed and selected line variants and their halos, so a trail can
            // be hit whatever its highlight state.
            val layers = listOf(
                "trails_line_halo_layer",
                "trails_line_layer",
                "trails_dimmed_line_halo_layer",
                "trails_dimmed_line_layer",
                "trails_selected_line_halo_layer",
                "trails_selected_line_layer"
            )

            val features = suspendCancellableCoroutine<List<QueriedRenderedFeature>> { cont ->
                map.queryRenderedFeatures(
                    RenderedQueryGeometry(
                        ScreenBox(
                            ScreenCoordinate(center.x - half, center.y - half),
                            ScreenCoordinate(center.x + half, center.y + half)
                        )
                    ),
                    RenderedQueryOptions(layers, null)
                ) { result ->
                    if (cont.isActive) {
                        val list = result.value.orEmpty()
                        cont.resume(list)
                    }
                }
            }

            // The first feature carrying a "trail_id" property decides; features without that
            // property are skipped.
            val trailId = features.asSequence()
                .mapNotNull { queriedFeature ->
                    queriedFeature.queriedFeature.feature.getStringProperty("trail_id")
                }
                .firstOrNull() ?: return false

            callback(trailId)
            return true
        }

        // Applies the related-site coordinates of the selected trail to the map's pins
        fun withRelatedSites(source: MapState): MapState {
            // Returns source unchanged when no related-systems trail is set, it is not in data, it
            // has no related sites, or none of their coordinates parse; otherwise every pin and
            // the selected pin pass through TrailFilters.applyTrailFilter with the parsed points.
            val trailId = relatedSystemsTrailId ?: return source
            val trail = data.firstOrNull { it.id == trailId } ?: return source
            val relatedSites = trail.relatedSites ?: return source
            val points = relatedSites.mapNotNull { it.parseCoordinate() }
            if (points.isEmpty()) return source

            return source.copy(
                pins = source.pins.map { pin -> TrailFilters.applyTrailFilter(pin, points) },
                selectedPin = source.selectedPin?.let { TrailFilters.applyTrailFilter(it, points) }
            )
        }

        @Composable
        fun Overlay() {
            // The related-systems trail id is passed to the overlay as selectedParkId.
            app.map.trails.TrailsOverlay(
                trails = data,
                activePoint = activePoint,
                selectedTrailId = selectedTrailId,
                selectedParkId = relatedSystemsTrailId
            )
        }

        private companion object
    }
}
