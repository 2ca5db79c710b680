/*
 * Turns each passport pin's photos into one stamp bitmap: every photo is scaled, cropped to a
 * bordered circle and mirrored, then the photos are overlapped in a strip, mirrored again and
 * drawn over half of a base stamp image. renderPins drives the pipeline, and each step hands back
 * a new bitmap. The caller recycles every intermediate as soon as it is used. Only the final
 * bitmap survives, stored in the pin copy.
 */
package app.passport.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.entity.PassportStamp
import kotlin.math.max
import kotlin.math.min

class PassportStampRenderer(private val context: Context) {

    companion object {
        /**
         * Caps how many photos are taken from one pin.
         */
        private const val MAX_IMAGES = 10
    }

    /**
     * Clears a square canvas the size of the larger side and draws a filled circle. SRC_IN then
     * keeps the stretched bitmap only inside that circle, and a grey ring is added on top.
     */
    private fun toCircle(bitmap: Bitmap): Bitmap {
        val size = max(bitmap.width, bitmap.height)
        val circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(circle)
        val paint = Paint()
        val rect = Rect(0, 0, size, size)
        paint.isAntiAlias = true

        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle((size / 2).toFloat(), (size / 2).toFloat(), (size / 2).toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // createScaledBitmap may return the input itself when the size already matches, so only a
        // distinct copy is recycled.
        val scaled = Bitmap.createScaledBitmap(bitmap, size, size, false)
        try {
            canvas.drawBitmap(scaled, rect, rect, paint)
        } finally {
            if (scaled !== bitmap) {
                scaled.recycle()
            }
        }

        val strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#FFC8C8C8")
            strokeWidth = 4f
        }

        // The radius is pulled in by half the stroke width so the whole 4px ring stays inside the
        // square.
        canvas.drawCircle(
            (size / 2).toFloat(),
            (size / 2).toFloat(),
            (size / 2).toFloat() - strokePaint.strokeWidth / 2,
            strokePaint
        )

        return circle
    }

    /**
     * widthIncrement must be the precomputed strip width; bitmaps drawn later land on top of
     * earlier ones.
     */
    private fun combineBitmaps(widthIncrement: Int, bitmaps: List<Bitmap>): Bitmap {
        val height = bitmaps.maxOf { it.height }
        val combined = Bitmap.createBitmap(widthIncrement, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combined)
        var left = 0f

        // Each image overlaps the previous one, shifted by a tenth of its width
        for (bitmap in bitmaps) {
            canvas.drawBitmap(bitmap, left, 0f, null)
            left += bitmap.width * 0.1f
        }

        return combined
    }

    private fun loadBaseStamp(): Bitmap {
        // The !! throws if the drawable cannot be decoded.
        val original =
            BitmapFactory.decodeResource(context.resources, R.drawable.passport_base_image)!!
        val scaled = scaleBitmap(original, dpToPx(40, context), dpToPx(46, context))
        if (scaled !== original) {
            original.recycle()
        }
        return scaled
    }

    /**
     * Mirrors around the centre, so the result keeps the input size.
     */
    private fun flipHorizontal(bitmap: Bitmap): Bitmap =
        Matrix()
            .apply { postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f) }
            .let { matrix ->
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }

    private fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val orgWidth = bitmap.width
        val orgHeight = bitmap.height

        val matrix = Matrix().apply {
            postScale(
                targetWidth.toFloat() / orgWidth,
                targetHeight.toFloat() / orgHeight,
            )
        }

        return Bitmap.createBitmap(bitmap, 0, 0, orgWidth, orgHeight, matrix, false)
    }

    /**
     * At a density of 2.0, 38dp becomes 76px, giving a 76x76 circle. Both intermediates are
     * recycled in finally, even on failure.
     */
    private fun toStampImage(bitmap: Bitmap): Bitmap {
        val scaled = scaleBitmap(bitmap, dpToPx(38, context), dpToPx(38, context))
        var circle: Bitmap? = null
        return try {
            circle = toCircle(scaled)
            flipHorizontal(circle)
        } finally {
            if (scaled !== bitmap) {
                scaled.recycle()
            }
            circle?.recycle()
        }
    }

    /**
     * Truncates, so 38dp at density 1.5 gives 57px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    fun renderPins(list: List<PassportStamp.Pin>): List<PassportStamp.Pin> =
        list.map { pin ->
            val baseStamp = loadBaseStamp()

            val images = pin.images
            if (images.isNullOrEmpty()) {
                pin.copy(pinImage = baseStamp, pinXOffset = 0.0)
            } else {
                val itemCount = min(MAX_IMAGES, pin.size)
                val bitmaps = images.toList().take(itemCount).map { bitmap -> toStampImage(bitmap) }

                var widthIncrement = 0
                for (bitmap in bitmaps) {
                    widthIncrement += bitmap.width
                }
                // The width is the sum of all offsets minus the last offset, plus the last full
                // width. For three 76px images: 228*0.1 + 76 - 7.6 = 91.2, truncated to 91.
                widthIncrement = (
                        widthIncrement * 0.1f +
                                bitmaps.last().width -
                                bitmaps.last().width * 0.1f
                        ).toInt()

                var combined: Bitmap? = null
                var flipped: Bitmap? = null
                var rendered: Bitmap? = null
                var failed = true
                try {
                    combined = combineBitmaps(widthIncrement, bitmaps)
                    // Each image was already mirrored, so this second flip restores their
                    // orientation. It also reverses the order, putting the first photo at the
                    // right and the last one on top at the left.
                    flipped = flipHorizontal(combined)

                    // The strip starts at the base stamp's horizontal midpoint. The base is pushed
                    // down by half the strip height, which sets the canvas size.
                    val stampRendered = Bitmap.createBitmap(
                        baseStamp.width / 2 + widthIncrement,
                        baseStamp.height + combined.height / 2,
                        Bitmap.Config.ARGB_8888
                    )
                    rendered = stampRendered

                    val canvas = Canvas(stampRendered)
                    canvas.drawBitmap(baseStamp, 0f, combined.height / 2f, null)
                    canvas.drawBitmap(flipped, (baseStamp.width / 2).toFloat(), 0f, null)
                    val weight = widthIncrement / 4.0
                    // From here on the rendered bitmap is handed over to the pin
                    failed = false
                    pin.copy(pinImage = stampRendered, pinXOffset = weight)
                } finally {
                    // The result is recycled only when an exception skipped the handover. Every
                    // other bitmap is always released.
                    if (failed) {
                        rendered?.recycle()
                    }
                    baseStamp.recycle()
                    combined?.recycle()
                    flipped?.recycle()
                    for (bitmap in bitmaps) {
                        bitmap.recycle()
                    }
                }
            }
        }
}
