// Stand-in for com.mapbox.maps.MapboxLogger (Mapbox Maps SDK, not served here): writes to the Android log.
package com.mapbox.maps

import android.util.Log

object MapboxLogger {
    @JvmStatic fun logW(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun logE(tag: String, message: String) { Log.e(tag, message) }
    @JvmStatic fun logI(tag: String, message: String) { Log.i(tag, message) }
    @JvmStatic fun logD(tag: String, message: String) { Log.d(tag, message) }
}
