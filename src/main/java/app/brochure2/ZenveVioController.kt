/*
 * Overlays rendered pages of a local PDF on a Mapbox map as image sources with raster layers.
 * Construction starts a debounced pipeline for camera events, then opens the PDF session in the
 * background. If the session opens, a full render draws a base layer and fits the camera to its
 * corner points. Later calls to requestRender run partial renders that redraw only the visible
 * viewport into a second layer stacked above the base. One mutex keeps full and partial renders
 * from overlapping, and cancel tears down the coroutines, layers and renderers.
 */
package app.brochure2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.map5.MapCameraExtensions
import app.map5.MapParams
import app.pdf.PdfPageRenderer
import app.brochure3.BrochureSnapshot
import app.brochure3.FullViewRenderer
import brochure.tiles.TileResolver
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.ImageSource
import com.mapbox.maps.extension.style.sources.generated.imageSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.sources.updateImage
import com.mapbox.maps.toCameraOptions
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger

class ZenveVioController(
    private val mapViewProvider: () -> MapView,
    private val onErrorCallback: (ZenveVio) -> Unit,
    private val context: Context,
    private val zenveVio: ZenveVio
) {
    companion object

    private var renderSession: PdfPageRenderer? = null
    /**
     * A SupervisorJob stops one failed child from cancelling the other coroutines, and
     * Main.immediate runs launched work at once when the caller is already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val logger = Logger.tag("[ZenveVioController]")
    /**
     * These three helpers are nullable so that cancel can drop them. The render methods return
     * early when any of them is null.
     */
    private var tileLoader: FullViewRenderer? = FullViewRenderer(zenveVio, context, logger)
    private var grid: BrochureSnapshot? = BrochureSnapshot(zenveVio)
    private var renderer: TileResolver? = TileResolver(zenveVio)
    /**
     * Shared by fullRender and partialRender so that only one of them works on the session and
     * style at a time.
     */
    private val mutex = Mutex()

    // Holds at most one pending camera event; older ones are dropped.
    private val renderRequests = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var renderJob: Job? = null

    init {
        if (renderJob?.isActive != true) {
            renderJob = renderRequests
                .debounce(120)
                .onEach {
                    // Errors are caught for each event so that one failed render does not end the
                    // collector. CancellationException is rethrown so that cancelling the scope
                    // still stops the flow.
                    try {
                        partialRender()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        logger.error(e, "camera pipeline")
                    }
                }
                .catch { e -> if (e !is CancellationException) logger.error(e, "camera pipeline") }
                .launchIn(scope)
        }
        // Runs after the pipeline is built, so camera events requested during the PDF load are
        // already collected.
        startRenderSession()
    }

    /**
     * Matches layers and sources by prefix, so both the initial and dynamic pairs go. Layers are
     * removed before sources. Nothing happens if the style is null.
     */
    private fun removeBrochureLayers() {
        mapViewProvider().mapboxMap.style?.let { style ->
            style.styleLayers.forEach {
                if (it.id.startsWith("brochure_layer_"))
                    style.removeStyleLayer(it.id)
            }
            style.styleSources.forEach {
                if (it.id.startsWith("brochure_source_"))
                    style.removeStyleSource(it.id)
            }
        }
    }

    /**
     * The callback given to load applies the bitmap as the full view and then fits the camera to
     * the same points. If session, renderer or loader has been released by cancel, the method
     * returns without rendering.
     */
    private suspend fun fullRender() {
        withContext(Dispatchers.Main) {
            logger.debug("Full render: start (initial draw or major change)")
            mutex.withLock {
                val session = renderSession ?: return@withContext
                val mapRenderer = renderer ?: return@withContext
                val loader = tileLoader ?: return@withContext
                loader.load(
                    scope = scope,
                    pdf = session,
                    tiles = mapRenderer,
                ) { bitmap, tiles ->
                    logger.debug("Full render: completed")
                    // Keeps only Point entries from the tiles list, and the same filtered points
                    // drive both the layer corners and the camera fit.
                    applyTiles(bitmap, tiles.filterIsInstance<Point>(), true)
                    highlightSearchResults(tiles.filterIsInstance<Point>())
                }
            }
        }
    }

    private suspend fun partialRender() {
        withContext(Dispatchers.Main) {
            logger.debug("Partial render: start (debounced camera change)")
            val startTime = System.currentTimeMillis()
            mutex.withLock {
                val map = mapViewProvider().mapboxMap
                // The visible bounds come from the current camera state, so the snapshot covers
                // exactly what is on screen at the time the debounced event is handled.
                val bounds: CoordinateBounds = map.coordinateBoundsForCamera(
                    map.cameraState.toCameraOptions()
                )
                val session = renderSession ?: return@withContext
                val mapRenderer = renderer ?: return@withContext
                val partialTiles = grid?.captureSnapshot(
                    viewport = bounds,
                    pdfRenderer = session,
                    tileResolver = mapRenderer,
                    mapboxMap = mapViewProvider(),
                )
                // A null snapshot, or a null grid after cancel, leaves the dynamic layer as it
                // was.
                partialTiles?.let { (bitmap, tiles) ->
                    applyTiles(bitmap, tiles, false)
                }
            }
            // The elapsed time includes any wait for the mutex. An early return skips this log.
            val elapsed = System.currentTimeMillis() - startTime
            logger.debug("Partial render: completed in ${elapsed}ms")
        }
    }

    /**
     * Mapbox image sources take their corners as [longitude, latitude] pairs, so the order of
     * tiles from the caller becomes the corner order. Every style change runs on the main thread.
     */
    private suspend fun applyTiles(bitmap: Bitmap, tiles: List<Point>, fullView: Boolean) {
        withContext(Dispatchers.Main) {
            logger.debug("Applying tiles: fullView: $fullView")
            val coordinates = tiles.map {
                listOf(it.longitude(), it.latitude())
            }
            val style = mapViewProvider().mapboxMap.style
                ?: return@withContext logger.warn(
                    "Tiles not applied: map style is null → view remains stale (map not ready / disposed)"
                )
            // The initial source keeps the coordinates from its first creation. Later full renders
            // replace only its bitmap.
            if (fullView) {
                if (style.getSource("brochure_source_initial") == null) {
                    style.addSource(
                        imageSource("brochure_source_initial") {
                            coordinates(coordinates)
                        }
                    )
                    style.getSourceAs<ImageSource>("brochure_source_initial")?.updateImage(bitmap)
                }
                if (style.getLayer("brochure_layer_initial") == null) {
                    // The base layer sits below "low-priority-layer", and the dynamic layer is
                    // later stacked directly above this one, so viewport detail covers the
                    // whole-page image.
                    style.addLayerBelow(
                        rasterLayer("brochure_layer_initial", "brochure_source_initial") {
                            // A fade duration of zero swaps bitmaps without a cross-fade.
                            rasterFadeDuration(0.0)
                        },
                        "low-priority-layer"
                    )
                }
                style.getSourceAs<ImageSource>("brochure_source_initial")?.updateImage(bitmap)
            } else {
                if (style.getSource("brochure_source_dynamic") == null) {
                    style.addSource(
                        imageSource("brochure_source_dynamic") {
                            coordinates(coordinates)
                        }
                    )
                } else {
                    // The viewport moves between partial renders, so the dynamic source's corners
                    // are reset on every call, not just when it is created.
                    style.getSourceAs<ImageSource>("brochure_source_dynamic")?.coordinates(coordinates)
                }
                if (style.getLayer("brochure_layer_dynamic") == null) {
                    style.addLayerAbove(
                        rasterLayer("brochure_layer_dynamic", "brochure_source_dynamic") {
                            rasterFadeDuration(0.0)
                        },
                        "brochure_layer_initial"
                    )
                }
                style.getSourceAs<ImageSource>("brochure_source_dynamic")?.updateImage(bitmap)
            }
        }
    }


    private fun highlightSearchResults(list: List<Point>) {
        with(MapCameraExtensions) { mapViewProvider().fitCameraForPaddingType(list, MapParams.MapPaddingType.Search, true, 100.0) }
    }

    /**
     * The order here matters. Cancelling the scope stops the camera pipeline and any pending
     * startRenderSession. Nulling the fields makes any render that reaches its null checks return.
     * The scope is not recreated, so a later startRenderSession launches nothing.
     */
    fun cancel() {
        logger.debug("Cancel: stopping updates and releasing resources")
        tileLoader?.cancel()
        scope.cancel()
        grid?.clear()
        grid = null
        removeBrochureLayers()
        renderSession?.close()
        renderSession = null
        renderer = null
        renderJob?.cancel()
        renderJob = null
        tileLoader = null
        logger.debug("Cancel: done — jobs stopped, cache cleared, renderer/grid released")
    }

    /**
     * The local file is resolved before the existing-session check, so a second call still does
     * that work before returning. The session is assigned before openPages so that an overlapping
     * call sees it.
     */
    fun startRenderSession() {
        scope.launch {
            val file = zenveVio.getLocalUrl(context)
            val uri = Uri.fromFile(file)
            if (renderSession != null) return@launch
            renderSession = PdfPageRenderer(context, uri, 2)
            // A null session counts as failure, because null == true is false.
            val isSuccess = renderSession?.openPages() == true
            if (isSuccess.not()) {
                logger.debug("Cancel: error while open render session")
                // The caller is notified before cancel releases everything.
                onErrorCallback(zenveVio)
                cancel()
            } else {
                fullRender()
            }
        }
    }

    fun requestRender() {
        // Events pass through a 120 ms debounce. For example, calls at 0, 50 and 100 ms lead to a
        // single partialRender at about 220 ms, after 120 ms without a new event.
        val highOverflow = renderRequests.tryEmit(Unit)
        if (highOverflow) {
            logger.debug("Render scheduled: map refresh enqueued")
        } else {
            logger.warn("Render skipped: map will NOT update (camera event dropped; buffer full)")
        }
    }
}
