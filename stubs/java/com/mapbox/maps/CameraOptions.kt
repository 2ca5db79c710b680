// Stand-in for com.mapbox.maps.CameraOptions / CameraState / CoordinateBounds (Mapbox Maps SDK, not served here):
// plain value holders for the camera the app sets.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val anchor: ScreenCoordinate?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?
) {
    fun toBuilder(): Builder = Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch)

    override fun equals(other: Any?): Boolean = other is CameraOptions && other.center == center &&
        other.padding == padding && other.anchor == anchor && other.zoom == zoom && other.bearing == bearing && other.pitch == pitch

    override fun hashCode(): Int = listOf(center, padding, anchor, zoom, bearing, pitch).hashCode()

    override fun toString(): String = "CameraOptions(center=$center, padding=$padding, zoom=$zoom, bearing=$bearing, pitch=$pitch)"

    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var anchor: ScreenCoordinate? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }
        fun padding(padding: EdgeInsets?): Builder = apply { this.padding = padding }
        fun anchor(anchor: ScreenCoordinate?): Builder = apply { this.anchor = anchor }
        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
        fun bearing(bearing: Double?): Builder = apply { this.bearing = bearing }
        fun pitch(pitch: Double?): Builder = apply { this.pitch = pitch }
        fun build(): CameraOptions = CameraOptions(center, padding, anchor, zoom, bearing, pitch)
    }
}

data class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double
)

fun CameraState.toCameraOptions(anchor: ScreenCoordinate? = null): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).anchor(anchor).zoom(zoom).bearing(bearing).pitch(pitch).build()

data class CoordinateBounds @JvmOverloads constructor(
    val southwest: Point,
    val northeast: Point,
    val infiniteBounds: Boolean = false
) {
    fun south(): Double = southwest.latitude()
    fun west(): Double = southwest.longitude()
    fun north(): Double = northeast.latitude()
    fun east(): Double = northeast.longitude()
    fun center(): Point = Point.fromLngLat((west() + east()) / 2, (south() + north()) / 2)
    /**
     * Tests plain closed latitude and longitude ranges and ignores both wrappedCoordinates and
     * infiniteBounds, so bounds whose west is greater than east contain no point; the SDK's
     * CoordinateBounds takes these cases into account.
     */
    fun contains(point: Point, wrappedCoordinates: Boolean): Boolean =
        point.latitude() in south()..north() && point.longitude() in west()..east()
}
