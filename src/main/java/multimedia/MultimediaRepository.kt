/*
 * Loads multimedia from the network API and shapes it for display. fetchMultimedia turns one
 * gallery's assets into GalleryImage items. getMultimediaDetails fetches the full record for each
 * audio, video or gallery entry in parallel on the IO scheduler, expands small galleries into
 * single photos, and zips everything into one list with videos first. The nested mapper and
 * combiner objects are the RxJava functions these two paths use.
 */
package multimedia

import app.data.multimedia.MultimediaService
import app.network.NpsApi
import gallery2.GalleryImage
import gov.fendabex.mobileapp.data.response.multimedia.MultimediaResponse
import gov.fendabex.mobileapp.data.response.multimedia.gallery.GalleryAssetsResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import text.TextUtils2

class MultimediaRepository(
    private val networkService: NpsApi
) : MultimediaService {
    override fun fetchMultimedia(galleryId: String): Single<List<GalleryImage>> {
        return networkService.getGalleryAssets(galleryId)
            .map(GalleryImagesMapper)
    }

    override fun getMultimediaDetails(media: List<MultimediaData>): Single<List<MultimediaData>> {
        // Each entry becomes a Single of a list. Audio is checked before video and video before
        // gallery, so an entry flagged as more than one type uses the first matching endpoint. An
        // entry with no flag, or a non-gallery entry whose response has no data, stays as given.
        val singles = media.map { mediaData ->
            when {
                mediaData.isAudio -> networkService.getAudio(mediaData.id)
                mediaData.isVideo -> networkService.getVideos(mediaData.id)
                mediaData.isGallery -> networkService.getGalleries(mediaData.id)
                else -> null
            }?.flatMap { response ->
                if (mediaData.isGallery) {
                    expandGalleries(mediaData.type, response)
                } else {
                    val singleMediaData = response.data.firstOrNull()
                    if (singleMediaData != null) {
                        // Carry over the type from the unexpanded media
                        Single.just(listOf(singleMediaData.copy(type = mediaData.type)))
                    } else {
                        Single.just(listOf(mediaData))
                    }
                }
            }
                ?.subscribeOn(Schedulers.io())
                ?: Single.just(listOf(mediaData))
        }

        // Zip waits for every Single and fails as soon as any request fails, and its results keep
        // the input order until sorting. With an empty media list, RxJava 3 signals
        // NoSuchElementException instead of emitting an empty list.
        return Single.zip(singles, ResultsCombiner)
    }

    private fun expandGalleries(type: String, galleries: MultimediaResponse): Single<List<MultimediaData>> {
        // flatMapSingle merges, so the expanded lists are collected in the order their Singles
        // emit, which need not match the gallery order.
        return Observable.fromIterable(galleries.data)
            .flatMapSingle { mediaData ->
                // Add type from original API call
                val updatedMediaData = mediaData.copy(type = type)

                val assetCount = updatedMediaData.assetCount
                // Only galleries reporting fewer than 3 assets are expanded. For example,
                // assetCount 2 with two assets gives two single-photo items, while assetCount 5 or
                // a null count keeps the gallery as one entry.
                if (assetCount != null && assetCount < 3) {
                    networkService.getGalleryAssets(updatedMediaData.id)
                        .map { response ->
                            val assetData = response.data
                            if (assetData == null || assetData.isEmpty()) {
                                listOf(updatedMediaData)
                            } else {
                                // Merge gallery and asset data
                                assetData
                                    .map { data ->
                                        val mediaDataId = data.id ?: return@map updatedMediaData
                                        // An asset without an id is replaced by the gallery entry.
                                        // The rest become standalone photos whose only image is
                                        // the normalized file URL, or none if that is null.
                                        MultimediaData(
                                            id = mediaDataId,
                                            title = data.title,
                                            description = data.description,
                                            credit = data.credit,
                                            type = "multimedia/single-photo",
                                            durationMs = null,
                                            transcript = null,
                                            versions = null,
                                            captionFiles = null,
                                            audioDescriptionUrl = null,
                                            images = null,
                                            assetCount = null,
                                            splashImage = TextUtils2
                                                .normalize(data.fileInfo?.url)
                                                ?.let { url -> MultimediaData.ImageData(url) }
                                        )
                                    }
                            }
                        }
                } else {
                    Single.just(listOf(updatedMediaData.copy(type = type)))
                }
            }
            .toList()
            .map { it.flatten() }
    }

    private companion object

    object GalleryImagesMapper : Function<GalleryAssetsResponse, List<GalleryImage>> {
        override fun apply(t: GalleryAssetsResponse): List<GalleryImage> {
            // Missing asset data gives an empty list, and assets whose normalized URL is null are
            // dropped. The preview is the same URL with the proxy.lores suffix.
            val assetData = t.data ?: return emptyList()
            return assetData
                .mapNotNull { data ->
                    val url = TextUtils2.normalize(data.fileInfo?.url)

                    if (url != null) {
                        GalleryImage(
                            url = url,
                            previewUrl = "$url/proxy.lores",
                            altText = data.altText,
                            title = data.title,
                            credit = data.credit,
                            caption = data.description
                        )
                    } else {
                        null
                    }
                }
        }
    }

    object ResultsCombiner : Function<Array<Any>, List<MultimediaData>> {
        override fun apply(t: Array<Any>): List<MultimediaData> {
            // Only the List type of each zip result is checked at run time, since the element type
            // is erased.
            return t
                .filterIsInstance<List<MultimediaData>>()
                .flatten()
                .sortedWith(VideoFirstComparator)
        }

        object VideoFirstComparator : Comparator<MultimediaData> {
            override fun compare(o1: MultimediaData, o2: MultimediaData): Int {
                // Videos rank 0 and everything else 1. Because sortedWith is stable, [audio,
                // video, gallery] becomes [video, audio, gallery].
                val first = if (o1.isVideo) 0 else 1
                val second = if (o2.isVideo) 0 else 1
                return first.compareTo(second)
            }
        }
    }
}
