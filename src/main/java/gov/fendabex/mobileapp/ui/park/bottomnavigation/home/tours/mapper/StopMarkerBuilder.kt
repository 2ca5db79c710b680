/*
 * Turns a list of tour stops into map marker images keyed by each stop's coordinates.
 * createStopMarkers picks and numbers the stops, fills one inflated marker layout per stop with
 * its number, and hands the view to renderToBitmap. renderToBitmap draws that view off screen into
 * a bitmap.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mapbox.geojson.Point
import gov.fendabex.mobileapp.park.data.response.tour.TourStopsResponse

class StopMarkerBuilder(private val context: Context) {

    /**
     * The view is measured with UNSPECIFIED so it takes its natural content size, then laid out at
     * the origin. The bitmap is exactly that size, so a layout that measures to zero width or
     * height makes createBitmap throw.
     */
    private fun renderToBitmap(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888,
        )
        val canvas = Canvas(bitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /**
     * Stops of type 2 are dropped, and so are stops whose latitude or longitude does not parse as
     * a number. The rest are numbered from 1 in list order, and the number is written back into
     * each input object's index. For example, types [1, 2, 1] with valid coordinates give numbers
     * 1 and 2.
     */
    fun createStopMarkers(list: List<TourStopsResponse>): Map<Point, Bitmap> {
        val result = hashMapOf<Point, Bitmap>()

        // Build numbered list from qualifying stops
        val numbered = list
            .filter { it.type != 2 }
            .filter { it.latitude?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null }
            .mapIndexed { i, stop -> stop.also { it.index = i + 1 } }
            .sortedByDescending { it.index }

        for (stop in numbered) {
            // The filter above has already checked that both values parse, so these lines only
            // unwrap the nullable strings.
            val lng = stop.longitude?.toDouble() ?: continue
            val lat = stop.latitude?.toDouble() ?: continue
            // The layout is inflated with no parent, so each marker is a separate view that is
            // never attached to a window.
            val view = LayoutInflater.from(context)
                .inflate(gov.fendabex.mobileapp.R.layout.stop_marker_item, null)
            view.findViewById<TextView>(gov.fendabex.mobileapp.R.id.tv_index)
                .apply { visibility = View.VISIBLE; text = stop.index.toString() }
            view.findViewById<View>(gov.fendabex.mobileapp.R.id.sound_layout)
                .apply { visibility = View.GONE }
            // The stop is kept as the view's tag, so the stop is held while the view is drawn.
            view.tag = stop
            result[Point.fromLngLat(lng, lat)] = renderToBitmap(view)
        }
        return result
    }
}
