/*
 * Draws a tour-stop map marker by inflating a layout, filling in the stop number and the
 * audio-playing indicator, and capturing the view as a Bitmap. Each result is memoized in an LRU
 * cache keyed by number, selection and playing state, so repeated calls with the same arguments
 * reuse one bitmap.
 */
package app.amenities2

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R

/**
 * Renders tour stop map markers as bitmaps:
 *  - a pin labelled with the stop number,
 *    with an indicator while audio is playing.
 *  - rendered bitmaps are kept in a [BitmapCache].
 */
class TourIconProvider(applicationContext: Context) {
    private val appContext = applicationContext
    private val cache = BitmapCache()

    /**
     * LRU cache of rendered marker bitmaps,
     * limited by their allocation size.
     */
    private class BitmapCache : LruCache<String, Bitmap>(1024 * 1024 * 4) {
        // Entries are sized in bytes, so the 1024 * 1024 * 4 limit means 4,194,304 bytes of
        // bitmaps; least recently used ones are evicted beyond that.
        override fun sizeOf(key: String, value: Bitmap) = value.allocationByteCount
    }

    fun renderMarker(number: Int?, selected: Boolean, playing: Boolean): Bitmap {
        // The three arguments are concatenated, e.g. number 3, selected, not playing gives
        // "3truefalse".
        val key = "${number}$selected$playing"
        val cached = cache[key]
        // A recycled bitmap cannot be drawn, so a cached one that was recycled is rendered again
        // and its entry replaced.
        return if (cached != null && !cached.isRecycled) cached
        else {
            val inflater: LayoutInflater =
                LayoutInflater.from(appContext)
            val layout: Int = if (selected) {
                R.layout.maps_ui_marker_icon_with_api_level_updated
            } else {
                R.layout.maps_ui_marker_orange_icon_with_api_level_updated
            }
            // Inflating without a parent leaves the root with no layout params, so WRAP_CONTENT
            // params are set before capture.
            val markerImageView = inflater.inflate(layout, null)
            markerImageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val txv =
                markerImageView.findViewById<TextView>(R.id.tv_map_marker_number)
            if (txv != null) {
                txv.text = number.toString()
            }
            val icon: View =
                markerImageView.findViewById(R.id.tour_marker_audio_playing)
            icon.visibility = when { playing -> View.VISIBLE
                else -> View.GONE
            }
            val new = UiHelper.captureView(markerImageView)
            cache.put(key, new)
            new
        }
    }
}
