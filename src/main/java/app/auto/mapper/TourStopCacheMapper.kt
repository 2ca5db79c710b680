/*
 * Rewrites audio tour stops so that their audio and image point to files in the park's offline
 * caches instead of remote URLs. For each stop, a cache file name is built from the audio URL, and
 * the audio and image files are looked up under parkCode. Stops with no audio URL, or whose audio
 * URL yields no cache file name, are returned unchanged. The result has the same size and order as
 * the input.
 */
package app.auto.mapper

import app.di.singleton.ImageFileStore
import app.factories.ParkMediaStorage
import app.factories.UrlFileNameFormatter
import android.content.Context
import gov.fendabex.mobileapp.auto.data.model.Tour
import kotlin.jvm.optionals.getOrNull

class TourStopCacheMapper(
    private val context: Context,
    private val offlineAudioCache: ParkMediaStorage,
    private val offlineImageCache: ImageFileStore,
    private val mediaFileIdMapper: UrlFileNameFormatter,
) {

    /**
     * Returns new stops through copy. Only audioUrl and image change.
     */
    fun buildStops(
        parkCode: String,
        stops: List<Tour.AudioStop>,
    ): List<Tour.AudioStop> {
        return stops.map { stop ->
            val stopAudioUrl = stop.audioUrl
            if (stopAudioUrl != null) {
                val stopAudioUrlCacheFileName =
                    mediaFileIdMapper.toCacheFileName(stopAudioUrl)
                // If no cache name can be built from the audio URL, neither audio nor image is
                // looked up, so the stop keeps its original remote image.
                if (stopAudioUrlCacheFileName != null) {
                    val imageUrl: String
                    val imageCacheFileName: String?
                    when (stop) {
                        is Tour.AudioStop.Direction -> {
                            // A null image is turned into an empty string before the cache file
                            // name is built. The resulting name, which may be null, is passed
                            // straight to findCachedFile.
                            imageUrl = stop.image.orEmpty()
                            imageCacheFileName = mediaFileIdMapper.toCacheFileName(imageUrl)
                            // A lookup that finds nothing, or a path that prints as empty, gives
                            // null.
                            val cachedAudioFile = offlineAudioCache.getFile(
                                context = context,
                                name = stopAudioUrlCacheFileName,
                                parkCode = parkCode,
                            )?.toString()?.takeIf { it.isNotEmpty() }
                            val cachedImageFile = offlineImageCache.findCachedFile(
                                name = imageCacheFileName,
                                parkCode = parkCode,
                                context = context,
                            ).getOrNull()
                            // The remote URLs are replaced even when the files are missing. A stop
                            // whose files are not cached ends up with a null audioUrl and a null
                            // image, not its original URLs.
                            stop.copy(
                                image = cachedImageFile,
                                audioUrl = cachedAudioFile,
                            )
                        }

                        is Tour.AudioStop.Stop -> {
                            // Same steps as the Direction branch. Each variant needs its own
                            // branch because copy is declared separately on each subtype.
                            imageUrl = stop.image.orEmpty()
                            imageCacheFileName = mediaFileIdMapper.toCacheFileName(imageUrl)
                            val cachedAudioFile = offlineAudioCache.getFile(
                                context = context,
                                name = stopAudioUrlCacheFileName,
                                parkCode = parkCode,
                            )?.toString()?.takeIf { it.isNotEmpty() }
                            val cachedImageFile = offlineImageCache.findCachedFile(
                                name = imageCacheFileName,
                                parkCode = parkCode,
                                context = context,
                            ).getOrNull()
                            stop.copy(
                                audioUrl = cachedAudioFile,
                                image = cachedImageFile,
                            )
                        }
                    }
                } else {
                    stop
                }
            } else {
                stop
            }
        }
    }
}
