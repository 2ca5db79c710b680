/*
 * Downloads Mapbox offline tiles for one park and later deletes them. downloadPark chains three
 * callback-based steps, each wrapped in a Single: create a tile-pyramid region over the park
 * bounds, tag it with JSON metadata holding the park code, then watch the download until every
 * required resource is done. purgeParkRegions reads that same metadata tag to find the region
 * again. The style URL and the region manager are created lazily and shared by both paths.
 */
package app.factories

import android.content.Context
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionDownloadState
import com.mapbox.maps.OfflineRegionError
import com.mapbox.maps.OfflineRegionManager
import com.mapbox.maps.OfflineRegionObserver
import com.mapbox.maps.OfflineRegionStatus
import com.mapbox.maps.OfflineRegionTilePyramidDefinition
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.offlinestorage.entity.MapCoordinateDataResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.nio.charset.Charset
import org.json.JSONObject

class OfflineMapDownloader(
    private val context: Context,
    private val parkCode: String
) {
    private companion object {
        /**
         * Swapped in when a download is cancelled, so later status or error callbacks from the
         * region go nowhere.
         */
        private val noOpObserver = object : OfflineRegionObserver {
            override fun statusChanged(status: OfflineRegionStatus) {}
            override fun errorOccurred(error: OfflineRegionError) {}
        }
    }
    private val styleUrlProvider = lazy { readStyleUrl() }
    private val regionManagerProvider = lazy { createRegionManager() }
    private val styleUrl by styleUrlProvider
    private val regionManager by regionManagerProvider

    /**
     * Delete the first downloaded region that matches the park code.
     */
    fun purgeParkRegions() {
        // The region list arrives asynchronously in purgeMatchingRegions. Callers get no result or
        // completion signal.
        regionManager.getOfflineRegions(::purgeMatchingRegions)
    }

    /**
     * Download map tiles for the provided park coordinates
     * @param mapResponse contains the coordinates needed to retrieve mapbox tiles
     */
    fun downloadPark(mapResponse: MapCoordinateDataResponse): Single<Double> {
        // If either corner is missing, this emits 0.0 at once and creates no region.
        val bounds = buildBounds(mapResponse) ?: return Single.just(0.0)
        // The emitted Double is the completed resource count, not bytes or a percentage.
        return createRegion(bounds)
            .flatMap { setRegionMetadata(it) }
            .flatMap { activateRegion(it) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    // ----------------- Private -----------------

    private fun readStyleUrl() = context.resources.getString(R.string.mapbox_style_url)

    private fun createRegionManager(): OfflineRegionManager {
        return OfflineRegionManager().apply {
            // The limit covers every region this manager creates.
            setOfflineMapboxTileCountLimit(1_000_000_000L)
        }
    }

    private fun buildBounds(mapResponse: MapCoordinateDataResponse): CoordinateBounds? {
        val sw = mapResponse.getSouthWestCoordinates() ?: return null
        val ne = mapResponse.getNorthEastCoordinates() ?: return null

        // CoordinateBounds takes the southwest corner first and the northeast corner second.
        return CoordinateBounds(sw, ne)
    }

    private fun createRegion(bounds: CoordinateBounds): Single<OfflineRegion> {
        return Single.create<OfflineRegion> { emitter ->
            buildRegion(bounds, emitter)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun buildRegion(bounds: CoordinateBounds, emitter: SingleEmitter<OfflineRegion>) {
        // Tiles cover zoom 0.5 to 13 at the screen's density. Ideographic glyphs are drawn on the
        // device rather than downloaded.
        val definition = OfflineRegionTilePyramidDefinition.Builder()
            .styleURL(styleUrl)
            .bounds(bounds)
            .minZoom(0.5)
            .maxZoom(13.0)
            .pixelRatio(context.resources.displayMetrics.density)
            .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
            .build()

        regionManager.createOfflineRegion(definition) { expected ->
            onRegionCreated(emitter, expected)
        }
    }

    private fun onRegionCreated(
        emitter: SingleEmitter<OfflineRegion>,
        expected: Expected<String, OfflineRegion>
    ) {
        // An error and a null value both fail the Single. Each emit checks isDisposed, so a
        // callback that arrives after disposal is dropped.
        if (expected.isError) {
            if (!emitter.isDisposed) emitter.onError(Exception("Error creating offline region"))
            return
        }

        val region = expected.value
        if (region != null) {
            if (!emitter.isDisposed) emitter.onSuccess(region)
        } else if (!emitter.isDisposed) {
            emitter.onError(Exception("Error creating offline region (null)"))
        }
    }

    private fun setRegionMetadata(region: OfflineRegion): Single<OfflineRegion> {
        return applyMetadata(region)
    }

    private fun applyMetadata(region: OfflineRegion): Single<OfflineRegion> {
        val metadata = encodeMetadata()
        // Null only when building the JSON throws.
        if (metadata == null) {
            return Single.error(Exception("Error building metadata"))
        }

        return Single.create<OfflineRegion> { emitter ->
            writeMetadata(region, metadata, emitter)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun encodeMetadata(): ByteArray? {
        return try {
            // For parkCode "abcd" this gives the UTF-8 bytes of {"FIELD_REGION_NAME":"abcd"},
            // which getRegionName later parses back.
            JSONObject()
                .put("FIELD_REGION_NAME", parkCode)
                .toString()
                .toByteArray(Charset.forName("UTF-8"))
        } catch (_: Exception) {
            null
        }
    }

    private fun writeMetadata(
        region: OfflineRegion,
        metadata: ByteArray,
        emitter: SingleEmitter<OfflineRegion>
    ) {
        region.setMetadata(metadata) { expected ->
            onMetadataSet(emitter, region, expected)
        }
    }

    private fun onMetadataSet(
        emitter: SingleEmitter<OfflineRegion>,
        region: OfflineRegion,
        expected: Expected<String, None>
    ) {
        if (!expected.isValue) {
            if (!emitter.isDisposed) emitter.onError(Exception("Error setting metadata"))
            return
        }

        // The download starts only after the tag is written, so any region that downloads carries
        // the park code.
        region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE)
        if (!emitter.isDisposed) emitter.onSuccess(region)
    }

    private fun activateRegion(region: OfflineRegion): Single<Double> {
        return downloadRegion(region)
    }

    private fun purgeMatchingRegions(expected: Expected<String, List<OfflineRegion>>) {
        // If listing the regions fails, nothing is purged and nothing is reported.
        if (!expected.isValue) return

        val regions = expected.value ?: emptyList()
        val region = regions.firstOrNull {
            // Regions whose metadata can't be parsed or lacks the field give null here and never
            // match.
            getRegionName(it) == parkCode
        }

        region?.purge(::onPurged)
    }

    private fun getRegionName(region: OfflineRegion): String? {
        return try {
            val metadata = region.metadata
            val json = JSONObject(String(metadata, Charsets.UTF_8))
            json.getString("FIELD_REGION_NAME")
        } catch (_: Exception) {
            null
        }
    }

    private fun onPurged(expected: Expected<String, None>) {
    }

    private fun downloadRegion(region: OfflineRegion): Single<Double> {
        return Single.create<Double> { emitter ->
            observeDownload(region, emitter)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun observeDownload(region: OfflineRegion, emitter: SingleEmitter<Double>) {
        // This flag is shared by the observer and the cancel action. It lets at most one terminal
        // event reach the emitter, and it silences callbacks after disposal.
        var isComplete = false

        val observer = RegionDownloadObserver(
            done = { isComplete },
            markComplete = { isComplete = true },
            region = region,
            emitter = emitter
        )
        // On dispose, the download is marked done, set to INACTIVE, and its observer is swapped
        // for the no-op one.
        emitter.setCancellable {
            isComplete = true
            region.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
            region.setOfflineRegionObserver(noOpObserver)
        }

        // The observer is attached last, so the cancel action is already in place when the first
        // status arrives.
        region.setOfflineRegionObserver(observer)
    }

    private class RegionDownloadObserver(
        private val done: () -> Boolean,
        private val markComplete: () -> Unit,
        private val region: OfflineRegion,
        private val emitter: SingleEmitter<Double>
    ) : OfflineRegionObserver {
        /**
         * Reports success when all required resources are done. For example, required 1200 and
         * completed 1200 emit 1200.0.
         */
        override fun statusChanged(status: OfflineRegionStatus) {
            if (done()) return

            val required = status.requiredResourceCount
            val completed = status.completedResourceCount

            // The required > 0 check skips early statuses where nothing has been counted yet.
            if (required > 0 && completed >= required) {
                markComplete()
                region.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
                if (!emitter.isDisposed) {
                    emitter.onSuccess(completed.toDouble())
                }
            }
        }

        override fun errorOccurred(error: OfflineRegionError) {
            if (done()) return

            // Non-fatal errors are ignored and the download keeps going. A fatal one stops the
            // region and fails the Single once.
            if (error.isFatal) {
                markComplete()
                region.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
                if (!emitter.isDisposed) {
                    emitter.onError(Exception("Error downloading region: ${error.message}"))
                }
            }
        }
    }
}
