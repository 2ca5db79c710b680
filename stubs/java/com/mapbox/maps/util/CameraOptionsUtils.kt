// Stand-in for com.mapbox.maps.util.CameraOptionsUtils (Mapbox Maps SDK, not served here).
@file:JvmName("CameraOptionsUtils")
package com.mapbox.maps.util

import com.mapbox.maps.CameraOptions

/** True when no camera field is set. */
val CameraOptions.isEmpty: Boolean
    @JvmName("isEmpty")
    get() = center == null && padding == null && anchor == null && zoom == null && bearing == null && pitch == null
