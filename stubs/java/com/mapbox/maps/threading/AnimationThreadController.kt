// Stand-in for com.mapbox.maps.threading.AnimationThreadController (Mapbox Maps SDK, not served here): runs on the main thread.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postOnAnimatorThread(runnable: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable() else handler.post(runnable)
    }
}
