/*
 * Turns an image quality level into a square pixel size. The size is a fixed dp value, chosen by
 * level and by the isTablet resource, multiplied by the display density. On a Reduced connection
 * HighLevel is sized as MediumLevel. An Activity context is swapped for its Application.
 */
package app.di.singleton

import android.app.Activity
import android.content.Context
import app.imagemodel.HighLevel
import app.imagemodel.ImageType
import app.imagemodel.LowLevel
import app.imagemodel.MediumLevel
import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.R

class ImageSizeProvider(context: Context) {

    private val context: Context = context.unwrapActivity()

    fun sizeFor(imageType: ImageType): Int =
        pixelSize(context, imageType)

    companion object {

        fun pixelSize(context: Context, imageType: ImageType): Int {
            val ctx = context.unwrapActivity()
            // Example: a phone asking for HighLevel on a density-2.0 display gets 600 * 2.0 = 1200
            // pixels; toInt drops any fraction.
            return (ctx.dimensionFor(imageType) * ctx.getDensity()).toInt()
        }

        private fun Context.dimensionFor(imageType: ImageType): Int {
            val isTablet = isTablet()
            val localImageType = remapImageType(imageType)
            return when (localImageType) {
                LowLevel -> if (isTablet) 100 else 150
                MediumLevel -> if (isTablet) 200 else 300
                HighLevel -> if (isTablet) 400 else 600
            }
        }

        private fun Context.isTablet(): Boolean =
            resources.getBoolean(R.bool.isTablet)

        // Only HighLevel is downgraded, and only while the connection state is Reduced; other
        // levels pass through unchanged.
        private fun remapImageType(imageType: ImageType): ImageType {
            return if (ConnectivityMonitor.currentState is ConnectivityMonitor.ConnectionState.Connected.Reduced &&
                imageType == HighLevel
            ) {
                MediumLevel
            } else {
                imageType
            }
        }

        private fun Context.unwrapActivity(): Context =
            (this as? Activity)?.application ?: this

        private fun Context.getDensity(): Float =
            resources.displayMetrics.density
    }
}
