// Stand-in for the Mapbox Maps legacy offline regions (com.mapbox.maps.OfflineRegionManager, OfflineRegion,
// OfflineRegionTilePyramidDefinition, OfflineRegionObserver, OfflineRegionStatus, … ; not served here). Regions
// and their metadata are kept in memory for the process; there are no tiles to fetch, so an ACTIVE region reports
// at once (on the main thread) that its resources are complete.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None

enum class GlyphsRasterizationMode { NO_GLYPHS_RASTERIZED_LOCALLY, IDEOGRAPHS_RASTERIZED_LOCALLY, ALL_GLYPHS_RASTERIZED_LOCALLY }

enum class OfflineRegionDownloadState { INACTIVE, ACTIVE }

enum class OfflineRegionErrorType { CONNECTION, NOT_FOUND, OTHER, SERVER, DISK_FULL, TILE_COUNT_LIMIT_EXCEEDED }

data class OfflineRegionError(val type: OfflineRegionErrorType, val message: String, val isFatal: Boolean, val retryDelay: Long?)

data class OfflineRegionStatus(
    val downloadState: OfflineRegionDownloadState,
    val completedResourceCount: Long,
    val completedResourceSize: Long,
    val completedTileCount: Long,
    val requiredTileCount: Long,
    val completedTileSize: Long,
    val requiredResourceCount: Long,
    val requiredResourceCountIsPrecise: Boolean
)

interface OfflineRegionObserver {
    fun statusChanged(status: OfflineRegionStatus)
    fun errorOccurred(error: OfflineRegionError)
}

data class OfflineRegionTilePyramidDefinition(
    val styleURL: String,
    val bounds: CoordinateBounds,
    val minZoom: Double,
    val maxZoom: Double,
    val pixelRatio: Float,
    val glyphsRasterizationMode: GlyphsRasterizationMode
) {
    class Builder {
        private var styleURL = ""
        private var bounds = CoordinateBounds(com.mapbox.geojson.Point.fromLngLat(0.0, 0.0), com.mapbox.geojson.Point.fromLngLat(0.0, 0.0))
        private var minZoom = 0.0
        private var maxZoom = 0.0
        private var pixelRatio = 1f
        private var glyphsRasterizationMode = GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY
        fun styleURL(styleURL: String): Builder = apply { this.styleURL = styleURL }
        fun bounds(bounds: CoordinateBounds): Builder = apply { this.bounds = bounds }
        fun minZoom(minZoom: Double): Builder = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Double): Builder = apply { this.maxZoom = maxZoom }
        fun pixelRatio(pixelRatio: Float): Builder = apply { this.pixelRatio = pixelRatio }
        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode): Builder = apply { glyphsRasterizationMode = mode }
        fun build(): OfflineRegionTilePyramidDefinition =
            OfflineRegionTilePyramidDefinition(styleURL, bounds, minZoom, maxZoom, pixelRatio, glyphsRasterizationMode)
    }
}

fun interface OfflineRegionCreateCallback { fun run(region: Expected<String, OfflineRegion>) }
fun interface OfflineRegionCallback { fun run(regions: Expected<String, List<OfflineRegion>>) }
fun interface AsyncOperationResultCallback { fun run(result: Expected<String, None>) }

class OfflineRegion internal constructor(
    val identifier: Long,
    val tilePyramidDefinition: OfflineRegionTilePyramidDefinition
) {
    private val main = Handler(Looper.getMainLooper())
    private var observer: OfflineRegionObserver? = null

    var metadata: ByteArray = ByteArray(0)
        private set

    var downloadState: OfflineRegionDownloadState = OfflineRegionDownloadState.INACTIVE
        private set

    fun setMetadata(metadata: ByteArray, callback: AsyncOperationResultCallback) {
        this.metadata = metadata.copyOf()
        callback.run(ExpectedFactory.createValue(None.getInstance()))
    }

    fun setOfflineRegionObserver(observer: OfflineRegionObserver) {
        this.observer = observer
        if (downloadState == OfflineRegionDownloadState.ACTIVE) reportComplete()
    }

    fun setOfflineRegionDownloadState(state: OfflineRegionDownloadState) {
        downloadState = state
        if (state == OfflineRegionDownloadState.ACTIVE) reportComplete()
    }

    private fun reportComplete() {
        main.post {
            val target = observer ?: return@post
            if (downloadState != OfflineRegionDownloadState.ACTIVE) return@post
            // The counts are fixed at one required and one completed resource and tile, with zero
            // sizes, unlike the SDK, which reports the region's real download progress.
            // statusChanged is the only observer method called here, so errorOccurred never runs.
            target.statusChanged(OfflineRegionStatus(downloadState, 1, 0, 1, 1, 0, 1, true))
        }
    }

    fun purge(callback: AsyncOperationResultCallback) {
        OfflineRegionManager.regions.remove(this)
        callback.run(ExpectedFactory.createValue(None.getInstance()))
    }
}

class OfflineRegionManager {
    var tileCountLimit: Long = 6000L
        private set

    /**
     * The limit is only stored and no region is ever checked against it, unlike the SDK, which
     * stops a download that passes the limit with a TILE_COUNT_LIMIT_EXCEEDED error.
     */
    fun setOfflineMapboxTileCountLimit(limit: Long) {
        tileCountLimit = limit
    }

    fun createOfflineRegion(definition: OfflineRegionTilePyramidDefinition, callback: OfflineRegionCreateCallback) {
        val region = OfflineRegion(nextId++, definition)
        regions.add(region)
        callback.run(ExpectedFactory.createValue(region))
    }

    fun getOfflineRegions(callback: OfflineRegionCallback) {
        callback.run(ExpectedFactory.createValue(regions.toList()))
    }

    internal companion object {
        val regions = java.util.concurrent.CopyOnWriteArrayList<OfflineRegion>()
        var nextId = 1L
    }
}
