/*
 * Holds a marker bitmap, null by default, with X and Y offsets defaulting to zero.
 */
package app.map5

import android.graphics.Bitmap

data class OffsetMarkerIcon(val defaultIcon: Bitmap? = null, val offsetX: Double = 0.0, val offsetY: Double = 0.0)
