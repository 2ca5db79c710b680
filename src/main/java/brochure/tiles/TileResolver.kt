/*
 * Converts between geographic positions and pixel positions of a raster that is described by a
 * six-term affine geotransform and a proj4 source definition. computeSubrect inverts the
 * geotransform and maps the longitude/latitude corners of a bounds box into source coordinates, or
 * uses them directly when the source is long/lat. It then turns them into pixels, pads and clamps
 * the box, and snaps it outward to whole grid cells. computeCornerPolygon maps that cell-aligned
 * rectangle forward again to WGS84 corner points. geoToPixel and toGeoPoint share the same
 * per-thread coordinate buffers.
 */
package brochure.tiles

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.locationtech.proj4j.CRSFactory
import org.locationtech.proj4j.CoordinateTransformFactory
import org.locationtech.proj4j.ProjCoordinate
import org.locationtech.proj4j.proj.LongLatProjection

class TileResolver(private val brochure: ZenveVio) {

    /**
     * Cell indices come from floor for left/top and ceil for right/bottom. Corners run top-left,
     * top-right, bottom-right, bottom-left.
     */
    data class Subrect(
        val leftP: Int,
        val topP: Int,
        val rightP: Int,
        val bottomP: Int,
        val cornersWGS84: List<Point>
    )

    /**
     * Holds the origin, the 2×2 linear terms and their determinant, so the inverse can be solved
     * by Cramer's rule on each call.
     */
    data class InvertedGT(
        val x0: Double,
        val y0: Double,
        val a: Double,
        val b: Double,
        val d: Double,
        val e: Double,
        val det: Double
    )

    private val crsFactory = CRSFactory()
    private val sourceCrs = crsFactory.createFromParameters("src", brochure.proj4)
    private val wgs84 = crsFactory.createFromName("EPSG:4326")

    /**
     * Each thread reuses one pair of buffers; callers read the result before the next transform on
     * that thread overwrites it.
     */
    private val pointBuffer = ThreadLocal.withInitial { ProjCoordinate() }
    private val resultBuffer = ThreadLocal.withInitial { ProjCoordinate() }
    /**
     * When true, geographic coordinates are already source coordinates and proj4 is skipped.
     */
    private val isLongLat: Boolean by lazy { sourceCrs.projection is LongLatProjection }

    private val forwardTransform = CoordinateTransformFactory().createTransform(sourceCrs, wgs84)
    private val inverseTransform = CoordinateTransformFactory().createTransform(wgs84, sourceCrs)

    /**
     * Concurrent first calls may each compute and store the corners; the last write wins.
     */
    @Volatile private var cachedCorners: List<Point>? = null

    /**
     * t is read as [x0, pixel width, row term, y0, column term, pixel height]. For a north-up
     * raster with b=10, f=-10 and c=e=0, the determinant is -100; zero means the pixel axes
     * collapse.
     */
    private fun invertGeoTransform(t: DoubleArray): InvertedGT {
        val a = t[0]; val b = t[1]; val c = t[2]; val d = t[3]; val e = t[4]; val f = t[5]
        val determinant = b * f - c * e
        require(determinant != 0.0) { "Non-invertible GeoTransform" }
        return InvertedGT(
            x0 = a,
            y0 = d,
            a = b,
            b = c,
            d = e,
            e = f,
            det = determinant
        )
    }

    private fun applyGeoTransform(t: DoubleArray, px: Double, py: Double): Pair<Double, Double> {
        val gx = t[0] + t[1] * px + t[2] * py
        val gy = t[3] + t[4] * px + t[5] * py
        return gx to gy
    }

    private fun applyInverseGeoTransform(inverse: InvertedGT, gx: Double, gy: Double): Pair<Double, Double> {
        // Solves gx−x0 = a·px + b·py and gy−y0 = d·px + e·py. With x0=500000, a=10, e=-10 and
        // gx=500100: px = (−10·100)/(−100) = 10.
        val px = (inverse.e * (gx - inverse.x0) - inverse.b * (gy - inverse.y0)) / inverse.det
        val py = (-inverse.d * (gx - inverse.x0) + inverse.a * (gy - inverse.y0)) / inverse.det
        return px to py
    }

    /**
     * gx is longitude and gy is latitude.
     */
    private fun geoToPixel(inverse: InvertedGT, gx: Double, gy: Double): Pair<Double, Double> {
        if (isLongLat) return applyInverseGeoTransform(inverse, gx, gy)
        val src = pointBuffer.get()
        src.x = gx
        src.y = gy
        val dst = resultBuffer.get()
        inverseTransform.transform(src, dst)
        return applyInverseGeoTransform(inverse, dst.x, dst.y)
    }

    private fun toGeoPoint(gx: Double, gy: Double): Point {
        if (isLongLat) return Point.fromLngLat(gx, gy)
        val src = pointBuffer.get()
        src?.x = gx
        src?.y = gy
        val dst = resultBuffer.get()
        forwardTransform.transform(src, dst)
        return Point.fromLngLat(dst.x, dst.y)
    }

    /**
     * Projects [bounds] into pixel space, pads the result by [marginFraction] and
     * returns the range of grid cells covering it together with the WGS84 corners
     * of that cell range, or null if the clamped area is empty.
     */
    suspend fun computeSubrect(
        bounds: CoordinateBounds,
        cols: Int,
        rows: Int,
        mapWidth: Double,
        mapHeight: Double,
        marginFraction: Double = 0.08
    ): Subrect? = withContext(Dispatchers.Default) {
        val t = brochure.geoTransform.toDoubleArray()
        val inverse = invertGeoTransform(t)

        val sw = bounds.southwest
        val ne = bounds.northeast
        val (swPx, swPy) = geoToPixel(inverse, sw.longitude(), sw.latitude())
        val (nePx, nePy) = geoToPixel(inverse, ne.longitude(), ne.latitude())

        var minPx = minOf(swPx, nePx)
        var maxPx = maxOf(swPx, nePx)
        var minPy = minOf(swPy, nePy)
        var maxPy = maxOf(swPy, nePy)

        // Padding uses the unclamped span, so a 200-pixel span with 0.08 gains 16 pixels on each
        // side.
        val padX = (maxPx - minPx) * marginFraction
        val padY = (maxPy - minPy) * marginFraction
        // Bounds lying wholly off one side clamp to the same edge, which makes min equal max and
        // yields null below.
        minPx = (minPx - padX).coerceIn(0.0, mapWidth - 1)
        maxPx = (maxPx + padX).coerceIn(0.0, mapWidth - 1)
        minPy = (minPy - padY).coerceIn(0.0, mapHeight - 1)
        maxPy = (maxPy + padY).coerceIn(0.0, mapHeight - 1)
        if (minPx >= maxPx || minPy >= maxPy) return@withContext null

        // Example: mapWidth 4096 and cols 8 give cellW 512. minPx 700 and maxPx 1500 then give
        // left 1 and right 3, so the pixels run 512..1536.
        val cellW = mapWidth / cols
        val cellH = mapHeight / rows
        val left = (floor(minPx / cellW).toInt()).coerceAtLeast(0)
        val right = (ceil(maxPx / cellW).toInt()).coerceAtMost(cols)
        val top = (floor(minPy / cellH).toInt()).coerceAtLeast(0)
        val bottom = (ceil(maxPy / cellH).toInt()).coerceAtMost(rows)

        val subMinPx = left * cellW
        val subMaxPx = right * cellW
        val subMinPy = top * cellH
        val subMaxPy = bottom * cellH
        // The corners cover whole cells, so they can reach past the padded box.
        val corners = computeCornerPolygon(subMinPx, subMinPy, subMaxPx, subMaxPy)
        Subrect(left, top, right, bottom, corners)
    }

    suspend fun getFullExtentCorners(): List<Point> {
        cachedCorners?.let { return it }
        // The first size entry is taken as width and the last as height.
        val w = brochure.size.first().toDouble()
        val h = brochure.size.last().toDouble()
        val corners = computeCornerPolygon(0.0, 0.0, w, h)
        cachedCorners = corners
        return corners
    }

    private suspend fun computeCornerPolygon(
        minPx: Double,
        minPy: Double,
        maxPx: Double,
        maxPy: Double
    ): List<Point> = withContext(Dispatchers.Default) {
        val t = brochure.geoTransform.toDoubleArray()
        // Each corner is reprojected separately, so with a non-affine projection the WGS84
        // quadrilateral need not be a rectangle.
        val (tlX, tlY) = applyGeoTransform(t, minPx, minPy)
        val (trX, trY) = applyGeoTransform(t, maxPx, minPy)
        val (brX, brY) = applyGeoTransform(t, maxPx, maxPy)
        val (blX, blY) = applyGeoTransform(t, minPx, maxPy)
        listOf(
            toGeoPoint(tlX, tlY),
            toGeoPoint(trX, trY),
            toGeoPoint(brX, brY),
            toGeoPoint(blX, blY)
        )
    }

    companion object {
        /**
         * Keeps a tile size within 56..3072; for example 20 becomes 56 and 5000 becomes 3072.
         */
        fun clampTileSize(px: Int): Int = max(56, min(3072, px))
    }
}
