/*
 * Renders the part of a PDF page that covers a map viewport into a bitmap sized to the map view,
 * and returns that bitmap with the corner coordinates of the region. The page area comes from
 * TileResolver.computeSubrect, and bitmaps are taken from and returned to a BitmapCache pool. The
 * latest result stays in a field, and the previous result goes back to the pool when a newer one
 * replaces it.
 */
package app.brochure3

import android.graphics.Bitmap
import app.cache.BitmapCache
import app.pdf.PdfPageRenderer
import brochure.tiles.TileResolver
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrochureSnapshot(
    private val zenveVio: ZenveVio
) {

    /**
     * The pool capacity is 32 * 1024 * 1024, which is 33,554,432.
     */
    private val cache = BitmapCache(32L * 1024 * 1024)
    /**
     * This is the latest rendered bitmap, kept so it can be returned to the cache when the next
     * capture replaces it.
     */
    private var bitmap: Bitmap? = null

    fun clear() {
        bitmap = null
        cache.clear()
    }

    suspend fun captureSnapshot(
        viewport: CoordinateBounds,
        pdfRenderer: PdfPageRenderer,
        tileResolver: TileResolver,
        mapboxMap: MapView
    ) = withContext(Dispatchers.IO) {

        // The first and last entries of zenveVio.size serve as the media width and height.
        val mediaWidthIn = zenveVio.size.first().toDouble()
        val mediaHeightIn = zenveVio.size.last().toDouble()
        val pageWidthPx = pdfRenderer.pageWidth
        val pageHeightPx = pdfRenderer.pageHeight
        // If computeSubrect gives null, the whole capture returns null without touching the cache.
        val sub = tileResolver.computeSubrect(
            viewport,
            pageWidthPx,
            pageHeightPx,
            mediaWidthIn,
            mediaHeightIn
        ) ?: return@withContext null

        // Using at least 1 keeps maxSide above zero for the scale division below.
        val cropNativeW = (sub.rightP - sub.leftP).coerceAtLeast(1)
        val cropNativeH = (sub.bottomP - sub.topP).coerceAtLeast(1)
        val maxSide = maxOf(cropNativeW, cropNativeH).toFloat()
        // Render at the larger view dimension, capped at 3072 px
        val targetRaw = maxOf(
            withContext(Dispatchers.Main) {
                // View dimensions are read on the main thread, and 1080 by 1920 is used if the
                // reads throw.
                try {
                    mapboxMap.width
                } catch (t: Throwable) {
                    1080
                }
            },
            withContext(Dispatchers.Main) {
                try {
                    mapboxMap.height
                } catch (t: Throwable) {
                    1920
                }
            }
        ).coerceAtMost(3072).toFloat()
        // For example, a 2000x1000 crop with a 1080x2340 view gives a target of 2340, a scale of
        // 1.17 and a size of 2340x1170 before clampTileSize.
        val scale = targetRaw / maxSide
        val finalW = TileResolver.clampTileSize((cropNativeW * scale).toInt().coerceAtLeast(1))
        val finalH = TileResolver.clampTileSize((cropNativeH * scale).toInt().coerceAtLeast(1))
        val reuse = cache.obtain(finalW, finalH, Bitmap.Config.ARGB_8888, false)
        val bmp = try {
            pdfRenderer.renderPage(
                left = sub.leftP,
                top = sub.topP,
                right = sub.rightP,
                bottom = sub.bottomP,
                outputWidth = finalW,
                outputHeight = finalH,
                bitmap = reuse
            )
        } catch (t: Throwable) {
            // The borrowed bitmap goes back to the pool before the error is rethrown.
            cache.put(reuse)
            throw t
        }
        // The new bitmap becomes current and the old one returns to the pool.
        val old = bitmap
        bitmap = bmp
        if (old != null) {
            cache.put(old)
        }
        return@withContext bmp to sub.cornersWGS84
    }

    private companion object

}
