/*
 * Decides whether a point lies inside a park candidate's boundary. Strategy 1 is tested by
 * distance from a center. Strategies 2 and 3 decode a little-endian byte blob into point rings and
 * test the point against each ring, matching if any ring contains it. Missing center, radius or
 * blob data, or an unknown strategy, yields false.
 */
package ixrotro

import app.ui2.GeoDistance
import com.mapbox.turf.TurfJoins
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import java.nio.ByteBuffer
import java.nio.ByteOrder

object BoundaryMatcher {

    fun matches(
        point: Point,
        candidate: IxroTroCandidate,
    ): Boolean {
        // Strategy 1 tests against a center and radius; 2 and 3 test against encoded polygon data.
        return when (candidate.strategy) {
            1 -> {
                // A strategy 1 candidate lacking either its center or its radius never matches.
                val center = candidate.center ?: return false
                val radius = candidate.radiusMeters ?: return false
                GeoDistance.isWithinRadius(
                    center,
                    point,
                    radius,
                )
            }

            2,
            3,
            -> containsPoint(point, candidate.polygonData)

            else -> false
        }
    }

    private fun readPolygonRings(
        buffer: ByteBuffer,
    ): List<List<Point>> {
        val ringCount = readCount(buffer) ?: return emptyList()
        val rings = ArrayList<List<Point>>()

        // Reading stops at the first ring whose header or points don't fit in the remaining bytes,
        // and the rings read so far are kept. Empty rings are dropped.
        for (ringIndex in 0 until ringCount) {
            val ring = readPoints(buffer) ?: return rings
            if (ring.isNotEmpty()) {
                rings.add(ring)
            }
        }

        return rings
    }

    private fun parseRings(
        data: ByteArray,
    ): List<List<Point>> {
        val buffer = ByteBuffer
            .wrap(data)
            .order(ByteOrder.LITTLE_ENDIAN)

        // Blobs of at least 5 bytes that start with the marker byte hold a ring count followed by
        // rings. Any other blob is read as a single point list from offset 0.
        return if (
            data.size < 5 ||
            data[0] != POLYGON_RING_FORMAT_MARKER
        ) {
            val ring = readPoints(buffer)
            if (ring == null) {
                emptyList()
            } else {
                listOf(ring)
            }
        } else {
            buffer.position(1)
            readPolygonRings(buffer)
        }
    }

    private fun containsPoint(
        point: Point,
        data: ByteArray?,
    ): Boolean {
        if (data == null) return false

        val rings = parseRings(data)
        if (rings.isEmpty()) return false

        // Each ring is wrapped as its own single-ring polygon, so a point inside any one ring
        // counts as a match.
        return rings.any { ring ->
            TurfJoins.inside(
                point,
                Polygon.fromLngLats(listOf(ring)),
            )
        }
    }

    private fun readCount(
        buffer: ByteBuffer,
    ): Int? {
        if (buffer.remaining() < 4) return null

        val count = buffer.int
        // A negative count is treated the same as too few bytes.
        return count.takeIf { it >= 0 }
    }

    private fun readPoints(
        buffer: ByteBuffer,
    ): List<Point>? {
        val count = readCount(buffer) ?: return null
        // Each point takes 16 bytes (two doubles). For example, a count of 3 needs at least 48
        // remaining bytes, or the whole list is rejected.
        if (count > buffer.remaining() / 16) return null

        return ArrayList<Point>(count).also { points ->
            repeat(count) {
                // Points are stored latitude first, while Point.fromLngLat takes longitude first.
                val latitude = buffer.double
                val longitude = buffer.double
                points.add(Point.fromLngLat(longitude, latitude))
            }
        }
    }

    private const val POLYGON_RING_FORMAT_MARKER: Byte = 2
}
