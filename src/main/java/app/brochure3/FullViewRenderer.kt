/*
 * Shows a full view of a PDF page in two stages. The first stage uses a cached PNG from disk, or a
 * 1024‑px render if there is none. A 2048‑px render then replaces it in the background and is
 * written back as the cache. load fetches the full‑extent corners once and passes the bitmap and
 * those corners to applyBlock on the main thread, then calls refreshFullView. refreshFullView
 * replaces any earlier background job, and cancel stops it.
 */
package app.brochure3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pdf.PdfPageRenderer
import brochure.tiles.TileResolver
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import logging.LogManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FullViewRenderer(
    private val zenveVio: ZenveVio,
    private val context: Context,
    private val logger: LogManager.Logger
) {

    /**
     * Held for a whole refresh, so a newly launched job waits until the previous one has left its
     * render, apply and save.
     */
    private val mutex = Mutex()
    /**
     * Latest background refresh; refreshFullView replaces it and cancel clears it.
     */
    private var renderJob: Job? = null

    /* ------------------------------------------------------------------ */
    /* DISK CACHE HELPERS                                                 */
    /* ------------------------------------------------------------------ */

    private fun cacheFileFor(map: ZenveVio): File =
        File(context.cacheDir, "brochures")
            .apply { mkdirs() }
            .let { File(it, "${map.assetID}.png") }

    /**
     * Returns null if the file is missing. If decoding throws, the file is deleted and null is
     * returned, so the next load renders from the PDF instead.
     */
    private fun decodeCachedBitmap(file: File): Bitmap? {
        if (!file.exists()) return null
        return try {
            BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }.run {
                BitmapFactory.decodeFile(file.absolutePath, this)
            }
        } catch (t: Throwable) {
            logger.error(t, "FullView: decode failed → delete ${file.absolutePath}")
            runCatching { file.delete() }
            null
        }
    }

    private fun saveToDisk(map: ZenveVio, bitmap: Bitmap) {
        val finalFile = cacheFileFor(map)
        try {
            // The temp file is created in the same directory as the final file, so the PNG is
            // fully written before it gets the cache name that load reads.
            val tmp = File.createTempFile("full_", ".tmp", finalFile.parentFile)

            FileOutputStream(tmp).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }

            // File.renameTo behaviour on an existing target is platform‑dependent, so the old
            // cache file is removed first.
            if (finalFile.exists()) finalFile.delete()
            tmp.renameTo(finalFile)

        } catch (t: Throwable) {
            logger.error(t, "FullView: save failed (${finalFile.absolutePath})")
        }
    }

    /* ------------------------------------------------------------------ */
    /* RENDER PIPELINE                                                    */
    /* ------------------------------------------------------------------ */

    private suspend fun renderPage(
        pdf: PdfPageRenderer,
        targetSize: Int
    ): Bitmap = withContext(Dispatchers.Default) {

        val docW = pdf.pageWidth
        val docH = pdf.pageHeight

        // Stops here when the job was already cancelled, before any page rendering starts.
        coroutineContext.ensureActive()

        logger.debug("onPageLoaded (FullView)")

        // Worked example, assuming clampTileSize leaves 2048 as is: a 600×800 page gives maxDim
        // 800 and scale 2.56. That yields 1536×2048, so the longer side meets the target and the
        // aspect ratio is kept.
        val safeMax = TileResolver.clampTileSize(targetSize)

        // Guards the scale division against a zero or negative page size. The render call below
        // still uses the raw docW and docH.
        val baseW = docW.coerceAtLeast(1)
        val baseH = docH.coerceAtLeast(1)

        val maxDim = maxOf(baseW, baseH).toFloat()
        val scale = safeMax / maxDim

        val wPx = TileResolver.clampTileSize((baseW * scale).roundToInt())
        val hPx = TileResolver.clampTileSize((baseH * scale).roundToInt())

        pdf.renderPage(0, 0, docW, docH, wPx, hPx)
    }

    /* ------------------------------------------------------------------ */
    /* LOAD FULLVIEW                                                      */
    /* ------------------------------------------------------------------ */

    suspend fun load(
        scope: CoroutineScope,
        pdf: PdfPageRenderer,
        tiles: TileResolver,
        applyBlock: suspend (Bitmap, List<*>) -> Unit
    ) {
        val fullVerts = tiles.getFullExtentCorners()

        val cached = decodeCachedBitmap(cacheFileFor(zenveVio))

        // On a cache hit the 1024 render is skipped, but the 2048 refresh still runs.
        if (cached != null) {
            withContext(Dispatchers.Main) {
                applyBlock(cached, fullVerts)
            }

            logger.debug("FullView: disk cache → render original")
            refreshFullView(scope, pdf, fullVerts, applyBlock)
            return
        }

        logger.debug("FullView: no disk cache → render LOW")
        // Runs in the caller's coroutine, so load suspends until this first image is ready.
        val low = renderPage(pdf, 1024)

        withContext(Dispatchers.Main) {
            applyBlock(low, fullVerts)
        }

        refreshFullView(scope, pdf, fullVerts, applyBlock)
    }

    /* ------------------------------------------------------------------ */
    /* BACKGROUND REFRESH                                                 */
    /* ------------------------------------------------------------------ */

    private fun refreshFullView(
        scope: CoroutineScope,
        pdf: PdfPageRenderer,
        fullVerts: List<*>,
        applyBlock: suspend (Bitmap, List<*>) -> Unit
    ) {
        renderJob?.cancel()

        // renderPage switches to Dispatchers.Default itself; the IO dispatcher here also covers
        // saveToDisk.
        renderJob = scope.launch(Dispatchers.IO) {
            mutex.withLock {
                try {
                    logger.debug("FullView: refresh → MEDIUM")

                    val medium = renderPage(pdf, 2048)

                    withContext(Dispatchers.Main) {
                        applyBlock(medium, fullVerts)
                    }

                    // Saved only after the bitmap is shown, so PNG compression does not delay the
                    // display.
                    saveToDisk(zenveVio, medium)
                    logger.debug("FullView: MEDIUM applied & saved")

                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    logger.error(t, "FullView: MEDIUM refresh failed")
                }
            }
        }
    }

    /**
     * Affects only the background refresh. The first render inside load is not tied to renderJob.
     */
    fun cancel() {
        renderJob?.cancel()
        renderJob = null
    }
}
