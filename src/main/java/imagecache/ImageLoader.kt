/*
 * Downloads a list of image URLs through Glide as bitmaps at the medium UI size and stores each
 * one through ImageFileStore, reporting only completion. prefetchImages fans the URLs out, with at
 * most four running at once. Each URL passes through loadWithBackoff, loadAndProcess and
 * loadBitmap. There, startLoad wires a BitmapTarget and a LoadListener to the same SingleEmitter,
 * so Glide callbacks become a Single of an optional bitmap. BitmapMapper then saves a present
 * bitmap under a key chosen from the URL, and an absent one yields false. Connectivity is checked
 * before the fan-out and again as each load is built, and per-image failures end as false rather
 * than errors.
 */
package imagecache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.di.singleton.ImageFileStore
import app.di.singleton.ImageSizeProvider
import app.di.singleton.ImageUrls
import app.factories.UrlFileNameFormatter
import app.imagemodel.UiSizeImage
import app.network2.ConnectivityMonitor
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import gov.fendabex.mobileapp.park.data.extenstion.exponentialBackoff
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileNotFoundException
import java.net.UnknownHostException
import java.util.Optional
import kotlin.jvm.optionals.getOrNull

class ImageLoader(
    private val context: Context,
    private val urlResolver: UrlFileNameFormatter? =  null
) {

    /**
     * Computed once per loader. The same pixel size goes into the sized URL and into Glide's size
     * override.
     */
    private val imageSize = ImageSizeProvider.pixelSize(context, UiSizeImage.MEDIUM)
    private val bitmapSaver = ImageFileStore()

    fun prefetchImages(parkCode: String, images: List<String>, isCollectionImage: Boolean = false): Completable {
        // Blank entries are dropped first, so a list of only blank strings completes at once
        // without checking connectivity.
        val cleanedImages = images.filter { !it.isBlank() }.toList()

        if (cleanedImages.isEmpty()) {
            return Completable.complete()
        }

        if (!ConnectivityMonitor.instance.currentState.isConnected) {
            return Completable.error(UnknownHostException())
        }

        // With MAX_PARALLEL_LOADS as maxConcurrency, at most four downloads run at once. Each
        // inner Single ends in false instead of an error, so one bad URL never fails the prefetch,
        // and ignoreElements simply waits for all of them.
        return Observable.fromIterable(cleanedImages)
            .subscribeOn(Schedulers.io())
            .flatMap({ imageUrl ->
                loadWithBackoff(imageUrl, parkCode, isCollectionImage).toObservable()
            }, false, MAX_PARALLEL_LOADS)
            .ignoreElements()
    }

    private fun loadWithBackoff(rawUrl: String, name: String, isCollectionImage: Boolean): Single<Boolean> {
        return loadAndProcess(rawUrl, name, isCollectionImage)
            .exponentialBackoff(2)
            .onErrorReturnItem(false)
    }

    private fun loadAndProcess(rawUrl: String, name: String, isCollectionImage: Boolean): Single<Boolean> {
        return loadBitmap(rawUrl)
            .flatMap(BitmapMapper(isCollectionImage, this, rawUrl, name))
            .subscribeOn(Schedulers.io())
    }

    private fun loadBitmap(url: String): Single<Optional<Bitmap>> {
        // This check runs when the Single is built, not on any later resubscription of the
        // returned Single.
        if (!ConnectivityMonitor.instance.currentState.isConnected) {
            return Single.error(UnknownHostException())
        }

        return Single.create<Optional<Bitmap>> { emitter ->
            startLoad(url, emitter)
        }.subscribeOn(Schedulers.io())
    }

    private fun startLoad(url: String, emitter: SingleEmitter<Optional<Bitmap>>) {
        val bitmapTarget = BitmapTarget(emitter)
        val loadListener = LoadListener(emitter, this)

        applySignature(
            Glide.with(context).asBitmap(), url
        ).listener(loadListener).into(bitmapTarget)
    }

    private fun applySignature(request: RequestBuilder<Bitmap>, url: String): RequestBuilder<Bitmap> {
        val parkImageUrl = ImageUrls.buildSizedUrl(url, imageSize, UiSizeImage.MEDIUM)
        // override with a single value requests that pixel size for both width and height.
        return request.load(parkImageUrl).override(imageSize)
    }

    private class BitmapTarget(
        private val emitter: SingleEmitter<Optional<Bitmap>>
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!emitter.isDisposed) {
                emitter.onSuccess(Optional.of(resource))
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (!emitter.isDisposed) {
                emitter.onSuccess(Optional.empty())
            }
        }
    }

    private class LoadListener(
        private val emitter: SingleEmitter<Optional<Bitmap>>,
        private val imageLoader: ImageLoader
    ) : RequestListener<Bitmap> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            if (!emitter.isDisposed) {
                    imageLoader.emitLoadResult(emitter, e)
            }
            // Returning false lets Glide also report the failure to BitmapTarget. After the first
            // terminal call the emitter is disposed, so the isDisposed checks drop the second
            // call.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ) = false
    }

    // Missing images and HTTP 401..599 responses resolve to an empty result; any other failure is an error.
    private fun emitLoadResult(emitter: SingleEmitter<Optional<Bitmap>>, e: GlideException?) {
        // Besides the causes named above, a null exception or any RuntimeException root cause also
        // resolves empty. For example, a 404 root cause gives Optional.empty(), while an
        // IOException with no matching root cause is emitted as an error.
        if (e == null || e.rootCauses.any { it is FileNotFoundException || (it is HttpException && it.statusCode in 401..599) || it is RuntimeException }) {
            if (!emitter.isDisposed) {
                emitter.onSuccess(Optional.empty())
            }
        } else {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private fun saveWithFallback(key: String, name: String, bitmap: Bitmap): Single<Boolean> {
        // A failing save becomes false, so the result for that image stays a success.
        return bitmapSaver.saveImage(key, bitmap, name, context)
            .onErrorReturn { false }
    }

    private class BitmapMapper(
        private val isCollectionImage: Boolean,
        private val imageLoader: ImageLoader,
        private val rawUrl: String,
        private val name: String
    ) : Function<Optional<Bitmap>, SingleSource<Boolean>> {

        override fun apply(optionalBitmap: Optional<Bitmap>): SingleSource<Boolean> {
            val bitmap = optionalBitmap.getOrNull()

            if (bitmap != null) {
                // A collection image uses the resolver's cache file name for the URL when a
                // resolver was supplied. Every other case keys by the raw URL.
                val key = if (isCollectionImage) {
                    imageLoader.urlResolver?.toCacheFileName(rawUrl) ?: rawUrl
                } else {
                    rawUrl
                }

                return imageLoader.saveWithFallback(key, name, bitmap)
                    .subscribeOn(Schedulers.io())
            }

            // An empty optional, which comes from a load failure that resolved empty, skips saving
            // and yields false.
            return Single.just(false)
        }
    }

    private companion object {
        private const val MAX_PARALLEL_LOADS = 4
    }
}
