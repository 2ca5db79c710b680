/*
 * Holds one AR anchor: a reference bitmap with its physical width, a geographic location and
 * bearing, an optional orientation, and labels.
 */
package app.arscene

import android.graphics.Bitmap
import gov.fendabex.mobileapp.park.data.response.ar.Location
import gov.fendabex.mobileapp.park.data.response.ar.Label as LocationAnchorLabel

data class LocationAnchor(
        val name: String,
        val imageBitmap: Bitmap,
        val physicalWidth: Double,
        val location: Location,
        val bearing: Double,
        val orientation: Orientation?,
        val labels: List<LocationAnchorLabel>,
) {

    enum class Orientation(val value: String) {
        VERTICAL("vertical"),
        HORIZONTAL("horizontal"),
        DEGREES_45("degrees45");

        companion object {
            /**
             * Matches the exact, case-sensitive string: "degrees45" gives DEGREES_45, while null
             * or an unmatched value such as "Vertical" gives null.
             */
            fun fromValue(value: String?): Orientation? {
                if (value == null) return null

                return entries.firstOrNull { it.value == value }
            }
        }
    }


}
