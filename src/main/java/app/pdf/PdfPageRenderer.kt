package app.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Pool of PdfRenderer instances for parallel, non-blocking rendering of the first page.
 *
 * [openPages] opens [pageCount] independent renderer instances so that multiple
 * regions of the first page can be rasterised concurrently from different coroutine workers.
 * All renderer objects are opened on [Dispatchers.IO]; all rendering work runs
 * on [Dispatchers.Default].
 *
 * Usage:
 * ```
 * val renderer = PdfPageRenderer(context, uri, pageCount)
 * renderer.openPages()
 * val bmp = renderer.renderPage(left, top, right, bottom, outputWidth, outputHeight, reusable)
 * renderer.close()
 * ```
 */
class PdfPageRenderer(
    private val context: Context,
    private val fileUri: Uri,
    val pageCount: Int,
) : Closeable {

    /** Width of the first page in PDF points (1/72 inch). */
    @Volatile var pageWidth: Int = 0; private set
    /** Height of the first page in PDF points (1/72 inch). */
    @Volatile var pageHeight: Int = 0; private set

    private data class Entry(
        val pfd: ParcelFileDescriptor,
        val renderer: PdfRenderer,
        val page: PdfRenderer.Page,
        val lock: Mutex = Mutex(),
    )

    private val entries = mutableListOf<Entry>()
    /**
     * Caps concurrent renders at pageCount.
     */
    private val semaphore = Semaphore(pageCount)
    private val nextIndex = AtomicInteger(0)

    /**
     * One Matrix and Rect per thread, because parallel renders on Dispatchers.Default would
     * otherwise overwrite shared ones. Both are reset before each use.
     */
    private val matrixCache: ThreadLocal<Matrix> = ThreadLocal.withInitial { createMatrix() }
    private val rectCache: ThreadLocal<Rect> = ThreadLocal.withInitial { createRect() }

    private fun createMatrix() = Matrix()
    private fun createRect() = Rect()

    /**
     * Opens all [PdfRenderer] pool objects. Safe to call multiple times —
     * re-invocation after a previous successful call is a no-op.
     * Returns false as soon as one of the instances fails to open.
     */
    suspend fun openPages(): Boolean = withContext(Dispatchers.IO) {
        if (entries.isNotEmpty()) return@withContext true
        try {
            for (i in 0 until pageCount) {
                val pfd = context.contentResolver.openFileDescriptor(fileUri, "r")!!
                val r = try { PdfRenderer(pfd) } catch (e: Throwable) { runCatching { pfd.close() }; throw e }
                val p = try { r.openPage(0) } catch (e: Throwable) {
                    runCatching { r.close() }
                    runCatching { pfd.close() }
                    throw e
                }
                // Every instance opens page 0 of the same file, so the first one's size is taken
                // for all.
                if (pageWidth == 0) {
                    pageWidth = p.width
                    pageHeight = p.height
                }
                entries.add(Entry(pfd, r, p))
            }
            true
        } catch (e: Throwable) {
            close()
            false
        }
    }

    /**
     * Renders the given region of the first page and returns the resulting [Bitmap].
     *
     * The rendering runs on [Dispatchers.Default]; the caller's coroutine is not
     * blocked. A single [Bitmap] can be reused across calls.
     *
     * @param left, top Source region in PDF points.
     * @param right, bottom Source region in PDF points.
     * @param outputWidth, outputHeight Target dimensions in pixels for the output bitmap.
     * @param bitmap Optional bitmap to reuse for rendering output.
     * @return [bitmap] if it has the target dimensions, otherwise a newly created bitmap.
     */
    suspend fun renderPage(
        left: Int, top: Int, right: Int, bottom: Int,
        outputWidth: Int, outputHeight: Int,
        bitmap: Bitmap? = null,
    ): Bitmap = withContext(Dispatchers.Default) {
        semaphore.acquire()
        try {
            // Requires a successful openPages(); with no entries the modulo throws
            // ArithmeticException. The mask keeps the index non-negative once the counter wraps
            // past Int.MAX_VALUE, e.g. Int.MIN_VALUE masks to 0.
            val entryIdx = (nextIndex.getAndIncrement() and 0x7FFFFFFF) % entries.size
            val entry = entries[entryIdx]

            val bm = if (bitmap != null && bitmap.width == outputWidth && bitmap.height == outputHeight) {
                bitmap
            } else {
                Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
            }

            // Maps the source region onto the full output size, e.g. points 0..300 into 600 px
            // gives a scale of 2.
            val scaleX = outputWidth.toFloat() / (right - left)
            val scaleY = outputHeight.toFloat() / (bottom - top)
            val matrix = matrixCache.get()!!
            matrix.reset()
            matrix.setScale(scaleX, scaleY)
            // Translation is applied after scaling, so it is in pixels: left = 100 at scale 2
            // shifts by -200, putting (left, top) at the bitmap origin.
            matrix.postTranslate(-left * scaleX, -top * scaleY)

            val rect = rectCache.get()!!
            rect.set(0, 0, outputWidth, outputHeight)

            entry.lock.withLock {
                entry.page.render(bm, rect, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
            bm
        } finally {
            semaphore.release()
        }
    }

    override fun close() {
        for (e in entries) {
            // Each close is isolated so that one failure does not skip the rest. The page closes
            // before its renderer, and the descriptor closes last.
            runCatching { e.page.close() }
            runCatching { e.renderer.close() }
            runCatching { e.pfd.close() }
        }
        entries.clear()
    }
}
