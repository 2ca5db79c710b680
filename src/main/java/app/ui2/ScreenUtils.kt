/*
 * Converts dp to pixels and reads the default display's size in pixels. When no context is given
 * it returns zero values instead of throwing.
 */
package app.ui2

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

internal object ScreenUtils {
    fun dpToPx(context: Context?, dp: Int): Int {
        if (context == null) return 0
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Reads the default display's metrics from the window manager; the string key is the window
     * service name.
     */
    fun getScreenSize(context: Context?): Point {
        if (context == null) return Point(0, 0)
        val wm = context.getSystemService("window") as WindowManager
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getMetrics(metrics)
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    fun getScreenWidth(context: Context?): Int {
        return getScreenSize(context).x
    }
}
