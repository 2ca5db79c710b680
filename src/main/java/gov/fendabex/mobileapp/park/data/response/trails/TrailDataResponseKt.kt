/*
 * Turns raw coordinate values into lists of TrailCoordinate lines, measures line lengths, and
 * chains separate routes into one. normalizeCoordinates chooses a parser by GeometryType, and
 * parseMultiLine, parseLine and parsePoint build on one another, dropping any entry that is not a
 * list of numbers. The lengths from calculateLengthMeters are what computeMergedRoute adds when it
 * joins routes. A haversine helper gives great-circle distance in meters.
 */
package gov.fendabex.mobileapp.park.data.response.trails

import kotlin.math.pow

/**
 * isPublished treats only this publishStatus value as published.
 */
private const val PUBLISHED_STATUS = 2
private const val DEFAULT_ROUTE_MERGE_THRESHOLD_METERS = 20.0

internal fun List<TrailCoordinate>.calculateLengthMeters(): Double {
    // Zero or one point has no segment, so the length is 0.0. Three points give two consecutive
    // segments, and their distances are summed.
    if (size < 2) return 0.0

    return zipWithNext { start, end ->
        start.segmentDistanceTo(end)
    }.sum()
}

/**
 * Joins routes whose ends lie within thresholdMeters of each other, reversing a route where its
 * far end is the close one, and returns the longest chain. The length is the sum of the stored
 * route lengths, so a gap between joined routes is not counted. Returns null only when no route
 * has coordinates.
 */
internal fun List<TrailRoute>.computeMergedRoute(
    thresholdMeters: Double = DEFAULT_ROUTE_MERGE_THRESHOLD_METERS
): TrailRoute? {
    val remaining = filter { it.coordinates.isNotEmpty() }.toMutableList()
    val near = { a: TrailCoordinate, b: TrailCoordinate -> a.horizontalDistanceTo(b) <= thresholdMeters }
    var longest: TrailRoute? = null
    while (remaining.isNotEmpty()) {
        // Each outer pass seeds a chain with the first unused route and grows it until no
        // remaining route has an end near either chain end. A joined route is removed from
        // remaining, so it belongs to at most one chain.
        var chain = remaining.removeAt(0)
        while (true) {
            val head = chain.coordinates.first()
            val tail = chain.coordinates.last()
            val next = remaining.firstOrNull { r ->
                listOf(head, tail).any { near(it, r.coordinates.first()) || near(it, r.coordinates.last()) }
            } ?: break
            remaining.remove(next)
            // Tail matches are tried before head matches, so a route near both ends is appended.
            // For example, chain [p0..p5] and next [q0..q3] with q3 near p5 gives [p0..p5,
            // q3..q0].
            val coordinates = when {
                near(tail, next.coordinates.first()) -> chain.coordinates + next.coordinates
                near(tail, next.coordinates.last()) -> chain.coordinates + next.coordinates.reversed()
                near(head, next.coordinates.last()) -> next.coordinates + chain.coordinates
                else -> next.coordinates.reversed() + chain.coordinates
            }
            chain = TrailRoute(coordinates, chain.lengthMeters + next.lengthMeters)
        }
        // The comparison is strict, so on a length tie the earlier chain is kept.
        if (longest == null || chain.lengthMeters > longest.lengthMeters) longest = chain
    }
    return longest
}

fun TrailDataResponse.isPublished(): Boolean {
    return publishStatus == PUBLISHED_STATUS
}

internal fun haversineDistanceMeters(
    startLatitude: Double,
    startLongitude: Double,
    endLatitude: Double,
    endLongitude: Double
): Double {
    // Example: one degree of latitude at the same longitude gives dLat = 0.017453 rad and a =
    // sin²(0.0087266) ≈ 7.615e-5. That makes c ≈ 0.017453, which is about 111,195 m.
    val lat1 = Math.toRadians(startLatitude)
    val lat2 = Math.toRadians(endLatitude)
    val dLat = Math.toRadians(endLatitude - startLatitude)
    val dLon = Math.toRadians(endLongitude - startLongitude)

    val a = kotlin.math.sin(dLat / 2).pow(2.0) +
        kotlin.math.cos(lat1) * kotlin.math.cos(lat2) * kotlin.math.sin(dLon / 2).pow(2.0)
    val c = 2 * kotlin.math.asin(kotlin.math.sqrt(a))

    // Mean Earth radius in meters.
    return c * 6.371E6
}

internal fun normalizeCoordinates(rawCoordinates: Any?, geometryType: GeometryType): List<List<TrailCoordinate>> {
    return when (geometryType) {
        GeometryType.POINT -> {
            val point = parsePoint(rawCoordinates)
            if (point == null) emptyList() else listOf(listOf(point))
        }
        GeometryType.LINE_STRING -> {
            val line = parseLine(rawCoordinates).takeIf { it.isNotEmpty() }
            if (line == null) emptyList() else listOf(line)
        }
        GeometryType.MULTI_LINE_STRING -> parseMultiLine(rawCoordinates)
        GeometryType.UNKNOWN -> {
            // A MultiLineString value fails both earlier tries. Its first element is a list, not a
            // number, so parsePoint returns null, and each element given to parseLine fails the
            // same way, leaving an empty line.
            val parsedPoint = parsePoint(rawCoordinates)
            if (parsedPoint != null) return listOf(listOf(parsedPoint))

            val parsedLine = parseLine(rawCoordinates).takeIf { it.isNotEmpty() }
            if (parsedLine != null) return listOf(parsedLine)

            parseMultiLine(rawCoordinates)
        }
    }
}

private fun parseMultiLine(rawMultiLine: Any?): List<List<TrailCoordinate>> {
    // Input that is not a list yields no lines, and lines that parse to nothing are dropped.
    val parts = (rawMultiLine as? List<*>)?.map { parseLine(it) } ?: return emptyList()
    return parts.filter { it.isNotEmpty() }
}

private fun parseLine(rawLine: Any?): List<TrailCoordinate> {
    // Malformed points are skipped silently, so the line can be shorter than the input or empty.
    return (rawLine as? List<*>)
        ?.mapNotNull { parsePoint(it) }
        .orEmpty()
}

private fun parsePoint(rawPoint: Any?): TrailCoordinate? {
    val values = rawPoint as? List<*> ?: return null
    if (values.size < 2) return null

    // GeoJSON coordinates are [longitude, latitude, optional altitude].
    val longitude = (values[0] as? Number)?.toDouble() ?: return null
    val latitude = (values[1] as? Number)?.toDouble() ?: return null
    // Altitude is null when the third value is missing or not a number. Values past the third are
    // ignored.
    val altitude = (values.getOrNull(2) as? Number)?.toDouble()

    return TrailCoordinate(
        longitude,
        latitude,
        altitude
    )
}

private fun List<TrailRoute>.toTrailheads(): List<TrailTrailhead> {
    // routeIndex is the position in this list, so it still counts routes with no coordinates. A
    // single-point route yields one trailhead, and a longer route yields one at each end.
    return flatMapIndexed { routeIndex, route ->
        when (route.coordinates.size) {
            0 -> emptyList<TrailTrailhead>()
            1 -> listOf(
                TrailTrailhead(
                    routeIndex = routeIndex,
                    pointIndex = 0,
                    coordinate = route.coordinates.first()
                )
            )
            else -> listOf(
                TrailTrailhead(
                    routeIndex = routeIndex,
                    pointIndex = 0,
                    coordinate = route.coordinates.first()
                ),
                TrailTrailhead(
                    routeIndex = routeIndex,
                    pointIndex = route.coordinates.lastIndex,
                    coordinate = route.coordinates.last()
                )
            )
        }
    }
}

fun List<TrailDataResponse>.filterVisibleTrails(includeDrafts: Boolean): List<TrailDataResponse> {
    return this
}
