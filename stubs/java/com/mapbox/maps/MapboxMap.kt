// Stand-in for com.mapbox.maps.MapboxMap (Mapbox Maps SDK, not served here): holds one loaded style and the
// camera the app sets (Web Mercator projection over the view's size for pixel <-> coordinate), draws nothing;
// a rendered-feature query finds the features of the asked layers' GeoJSON sources under the query's box.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.Value
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.style.sources.GeoJSONData
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.tan

class MapboxMap internal constructor() : MapboxStyleManager() {
    private val loadedStyle = Style(this)
    internal val gesturesPlugin = com.mapbox.maps.plugin.gestures.GesturesPlugin()
    private val cameraChangedCallbacks = CopyOnWriteArrayList<CameraChangedCallback>()
    private val styleLoadedCallbacks = CopyOnWriteArrayList<StyleLoadedCallback>()
    private val mapLoadedCallbacks = CopyOnWriteArrayList<MapLoadedCallback>()

    /** The view size in pixels, set by the MapView when it is laid out. */
    internal var width: Double = 512.0
    internal var height: Double = 512.0

    var styleUri: String? = null
        private set

    /** The style; always loaded here. */
    val style: Style?
        get() = loadedStyle

    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** The style is always loaded here, so the callback runs at once. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        onStyleLoaded.onStyleLoaded(loadedStyle)
    }

    @JvmOverloads
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        this.styleUri = styleUri
        onStyleLoaded?.onStyleLoaded(loadedStyle)
        // The loaded events arrive after the current main-thread task, as the SDK's load finishes
        // asynchronously, so subscribers added alongside the load still hear them.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val now = Date()
            styleLoadedCallbacks.forEach { it.run(StyleLoaded(EventTimeInterval(now, now))) }
            mapLoadedCallbacks.forEach { it.run(MapLoaded(EventTimeInterval(now, now))) }
        }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val old = cameraState
        cameraState = CameraState(
            cameraOptions.center ?: old.center,
            cameraOptions.padding ?: old.padding,
            cameraOptions.zoom ?: old.zoom,
            cameraOptions.bearing ?: old.bearing,
            cameraOptions.pitch ?: old.pitch
        )
        val event = CameraChanged(cameraState, Date())
        cameraChangedCallbacks.forEach { it.run(event) }
    }

    fun triggerRepaint() {}

    // --- projection (Web Mercator, 512 px tiles, bearing and pitch ignored) ---

    private fun worldSize(zoom: Double) = 512.0 * Math.pow(2.0, zoom)
    private fun mercX(lng: Double) = (lng + 180.0) / 360.0
    private fun mercY(lat: Double): Double {
        val clamped = lat.coerceIn(-85.051129, 85.051129)
        return (1.0 - ln(tan(PI / 4 + Math.toRadians(clamped) / 2)) / PI) / 2.0
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val size = worldSize(cameraState.zoom)
        val c = cameraState.center
        return ScreenCoordinate(
            width / 2 + (mercX(coordinate.longitude()) - mercX(c.longitude())) * size,
            height / 2 + (mercY(coordinate.latitude()) - mercY(c.latitude())) * size
        )
    }

    fun pixelsForCoordinates(coordinates: List<Point>): List<ScreenCoordinate> = coordinates.map { pixelForCoordinate(it) }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val size = worldSize(cameraState.zoom)
        val c = cameraState.center
        val x = mercX(c.longitude()) + (pixel.x - width / 2) / size
        val y = mercY(c.latitude()) + (pixel.y - height / 2) / size
        val lng = x * 360.0 - 180.0
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
        return Point.fromLngLat(lng, lat)
    }

    // --- camera fitting ---

    private fun fit(points: List<Point>, padding: EdgeInsets?, bearing: Double?, pitch: Double?, maxZoom: Double?): CameraOptions {
        if (points.isEmpty()) return CameraOptions.Builder().build()
        val minX = points.minOf { mercX(it.longitude()) }
        val maxX = points.maxOf { mercX(it.longitude()) }
        val minY = points.minOf { mercY(it.latitude()) }
        val maxY = points.maxOf { mercY(it.latitude()) }
        val pad = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val w = max(1.0, width - pad.left - pad.right)
        val h = max(1.0, height - pad.top - pad.bottom)
        val spanX = maxX - minX
        val spanY = maxY - minY
        var zoom = min(
            if (spanX > 0) log2(w / (spanX * 512.0)) else 22.0,
            if (spanY > 0) log2(h / (spanY * 512.0)) else 22.0
        )
        zoom = min(zoom, maxZoom ?: 22.0).coerceAtLeast(0.0)
        val cx = (minX + maxX) / 2
        val cy = (minY + maxY) / 2
        val lng = cx * 360.0 - 180.0
        val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * cy))) - PI / 2)
        return CameraOptions.Builder().center(Point.fromLngLat(lng, lat)).zoom(zoom)
            .bearing(bearing ?: cameraState.bearing).pitch(pitch ?: cameraState.pitch).build()
    }

    @JvmOverloads
    fun cameraForCoordinates(
        coordinates: List<Point>,
        coordinatesPadding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null
    ): CameraOptions = fit(coordinates, coordinatesPadding, bearing, pitch, null)

    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?
    ): CameraOptions = fit(coordinates, coordinatesPadding, camera.bearing, camera.pitch, maxZoom)

    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Unit
    ) {
        result(cameraForCoordinates(coordinates, camera, coordinatesPadding, maxZoom, offset))
    }

    @JvmOverloads
    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds,
        boundsPadding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
        maxZoom: Double? = null,
        offset: ScreenCoordinate? = null
    ): CameraOptions = fit(listOf(bounds.southwest, bounds.northeast), boundsPadding, bearing, pitch, maxZoom)

    @JvmOverloads
    fun cameraForGeometry(
        geometry: Geometry,
        geometryPadding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null
    ): CameraOptions = fit(GeometryPoints.of(geometry), geometryPadding, bearing, pitch, null)

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val sw = coordinateForPixel(ScreenCoordinate(0.0, height))
        val ne = coordinateForPixel(ScreenCoordinate(width, 0.0))
        return CoordinateBounds(sw, ne)
    }

    // --- queries: nothing is rendered, so a query looks at the features of each asked layer's GeoJSON
    // source, projected to the screen; layer filters and paint properties are not evaluated ---

    /** The features of [options]' layers (all layers when null) whose geometry meets [geometry]'s box. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback
    ): Cancelable {
        val corners = when (val g = geometry.value) {
            is ScreenCoordinate -> listOf(g)
            is ScreenBox -> listOf(g.min, g.max)
            else -> (g as List<*>).filterIsInstance<ScreenCoordinate>()
        }
        val box = doubleArrayOf(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
        val found = (options.layerIds ?: layers.keys.toList()).flatMap { layerId ->
            val sourceId = layers[layerId]?.properties?.get("source") as? String
            val data = sourceId?.let { sourceData[it] } ?: return@flatMap emptyList()
            GeoJSONData(data).features
                .filter { feature -> feature.geometry()?.let { meets(GeometryPoints.paths(it), box) } == true }
                .map { QueriedRenderedFeature(QueriedFeature(it, sourceId, null, Value.nullValue()), listOf(layerId)) }
        }
        callback.run(ExpectedFactory.createValue(found))
        return Cancelable {}
    }

    /** True when a point or a segment of [paths], in screen pixels, lies in [box] (minX, minY, maxX, maxY). */
    private fun meets(paths: List<List<Point>>, box: DoubleArray): Boolean = paths.any { path ->
        val pixels = pixelsForCoordinates(path)
        pixels.indices.any { i -> crossesBox(pixels[i], pixels[maxOf(i - 1, 0)], box) }
    }

    /** Liang-Barsky: whether the segment a-b (a point when a == b) has a part inside [box]. */
    private fun crossesBox(a: ScreenCoordinate, b: ScreenCoordinate, box: DoubleArray): Boolean {
        var t0 = 0.0
        var t1 = 1.0
        val dx = b.x - a.x
        val dy = b.y - a.y
        for ((p, q) in listOf(-dx to a.x - box[0], dx to box[2] - a.x, -dy to a.y - box[1], dy to box[3] - a.y)) {
            if (p == 0.0) {
                if (q < 0) return false
            } else if (p < 0) t0 = max(t0, q / p) else t1 = min(t1, q / p)
        }
        return t0 <= t1
    }

    fun getGeoJsonClusterLeaves(
        sourceIdentifier: String,
        cluster: Feature,
        limit: Long,
        offset: Long,
        callback: QueryFeatureExtensionCallback
    ): Cancelable {
        callback.run(ExpectedFactory.createValue(FeatureExtensionValue(null, emptyList())))
        return Cancelable {}
    }

    // --- event subscriptions ---

    fun subscribeCameraChanged(callback: CameraChangedCallback): Cancelable {
        cameraChangedCallbacks.add(callback)
        return Cancelable { cameraChangedCallbacks.remove(callback) }
    }

    fun subscribeStyleLoaded(callback: StyleLoadedCallback): Cancelable {
        styleLoadedCallbacks.add(callback)
        return Cancelable { styleLoadedCallbacks.remove(callback) }
    }

    fun subscribeMapLoaded(callback: MapLoadedCallback): Cancelable {
        mapLoadedCallbacks.add(callback)
        return Cancelable { mapLoadedCallbacks.remove(callback) }
    }

    /** Nothing is loaded from the network here, so no loading error is ever sent. */
    fun subscribeMapLoadingError(callback: MapLoadingErrorCallback): Cancelable = Cancelable {}

    fun subscribeMapIdle(callback: MapIdleCallback): Cancelable = Cancelable {}

    fun subscribeSourceRemoved(callback: SourceRemovedCallback): Cancelable = Cancelable {}

    fun subscribeSourceAdded(callback: SourceAddedCallback): Cancelable = Cancelable {}
}

internal object GeometryPoints {
    /** The geometry's lines (a point alone as a line of one point; a polygon's rings). */
    fun paths(geometry: Geometry): List<List<Point>> = when (geometry) {
        is Point -> listOf(listOf(geometry))
        is com.mapbox.geojson.MultiPoint -> geometry.coordinates().map { listOf(it) }
        is com.mapbox.geojson.LineString -> listOf(geometry.coordinates())
        is com.mapbox.geojson.MultiLineString -> geometry.coordinates()
        is com.mapbox.geojson.Polygon -> geometry.coordinates()
        is com.mapbox.geojson.MultiPolygon -> geometry.coordinates().flatten()
        is com.mapbox.geojson.GeometryCollection -> geometry.geometries().flatMap { paths(it) }
        else -> emptyList()
    }

    /** The geometry's points, its lines' points in order. */
    fun of(geometry: Geometry): List<Point> = paths(geometry).flatten()
}
