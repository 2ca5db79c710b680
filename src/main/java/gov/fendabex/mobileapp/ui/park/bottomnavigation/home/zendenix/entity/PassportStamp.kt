/*
 * Bundles a park's stamps, map pins and pin icons with the click callbacks needed to show them and
 * react to taps. Pins and icons are wrapped in Result, and pinsCoordinates gives an empty list
 * whenever getOrNull yields no pin list.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import app.resources2.Result
import app.map5.OffsetMarkerIcon

data class PassportStamp(
    val parkName: String?,
    val stamps: List<Stamp>?,
    val size: Int,
    val pins: Result<List<Pin>>,
    val pinsIcons: Result<Map<Point, OffsetMarkerIcon>>,
    val onPinClicked: (Point) -> Unit,
    val onStampClicked: (String) -> Unit,
    val onStampLinkClicked: (String) -> Unit,
    val onLayerClicked: () -> Unit
) {
    val pinsCoordinates get() = pins.getOrNull()?.map { it.point } ?: emptyList()

    data class Pin(val id: String, val point: Point, val images: List<Bitmap>?, val pinImage: Bitmap?, val pinXOffset: Double) {
        // Count of images, zero when images is null.
        val size = images?.size ?: 0
    }

    data class Stamp(val id: String, val parkCode: String?, val title: String?, val images: List<String>?, val size: Int, val coordinates: Point?, val onClick: (String) -> Unit)
}
