/*
 * Loads a park image as a Bitmap through Glide, preferring a locally saved file over the network.
 * loadImage first asks CachedImageFetcher for a file. A present file is decoded; an empty result
 * or a cache error falls through to loading the URL, which buildRequest sizes using
 * ImageSizeProvider and ImageUrls. Each load is a Single whose subscribe step builds and submits a
 * Glide request, and ImageRequestListener turns Glide's callbacks into onSuccess or onError.
 */
package app.di.singleton

import android.content.Context
import android.graphics.Bitmap
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Optional

class ParkImageLoader {

    fun loadImage(
        imageUrl: String,
        parkCode: String,
        imageType: ImageType,
        context: Context
    ): Single<Bitmap> {
        if (imageUrl.isBlank()) {
            return Single.error(Exception("Empty URL for image"))
        }

        // Wraps the arguments in an ImageUiModel so CachedImageFetcher can read them; the
        // background color is not used on this path.
        val model = ImageUiModel(
            parkCode = parkCode,
            imageUrl = imageUrl,
            imageType = imageType,
            backgroundColor = ColorSource.SimpleColor(0)
        )

        // Only an empty cache result triggers switchIfEmpty; an error while decoding a found file
        // reaches the subscriber instead of falling back to the URL.
        return fetchFromCache(context, model)
            .subscribeOn(Schedulers.io())
            .flatMap { file -> createSingle(file, imageType, context).toMaybe() }
            .switchIfEmpty(createSingle(imageUrl, imageType, context))
            .subscribeOn(Schedulers.io())
    }

    /**
     * model is either a File or the original URL string; buildRequest rewrites only the string
     * case through ImageUrls, while both get override(size).
     */
    private fun createSingle(
        model: Any,
        imageType: ImageType,
        context: Context?
    ): Single<Bitmap> =
        Single.create(GlideSingleOnSubscribe(context, this, model, imageType))

    /**
     * onErrorComplete turns cache errors into completion, and OptionalToMaybe turns an empty
     * Optional into an empty Maybe, so both lead to the network load.
     */
    private fun fetchFromCache(context: Context, model: ImageUiModel): Maybe<File> =
        CachedImageFetcher.fetchCached(context, model)
            .onErrorComplete()
            .flatMap(OptionalToMaybe)

    private fun buildRequest(
        request: RequestBuilder<Bitmap>,
        model: Any,
        imageType: ImageType,
        context: Context
    ): RequestBuilder<Bitmap> {
        val size = ImageSizeProvider.pixelSize(context, imageType)
        val loaded = request.load(
            if (model is String) ImageUrls.buildSizedUrl(model, size, imageType) else model
        )
        return loaded.override(size)
    }

    private class GlideSingleOnSubscribe(
        private val context: Context?,
        private val parent: ParkImageLoader,
        private val model: Any,
        private val imageType: ImageType
    ) : SingleOnSubscribe<Bitmap> {

        override fun subscribe(emitter: SingleEmitter<Bitmap>) {
            val request = context?.let { currentContext ->
                Glide.with(currentContext)
                    ?.asBitmap()
                    ?.let { parent.buildRequest(it, model, imageType, currentContext) }
                    ?.addListener(ImageRequestListener(emitter))
            }
            
            // The error is raised when no request was built, for example when the context is null.
            if (request?.submit() == null && !emitter.isDisposed) {
                emitter.onError(IllegalStateException("Failed to load image. Cause: The context has become invalid."))
            }
        }
    }

    /**
     * Maps a present Optional to a one-item Maybe and an absent one to an empty Maybe.
     */
    private object OptionalToMaybe : Function<Optional<File>, MaybeSource<File>> {
        override fun apply(t: Optional<File>): MaybeSource<File> =
            if (t.isPresent) Maybe.just(t.get()) else Maybe.empty()
    }

    /**
     * Bridges Glide's callbacks to the Single; both callbacks return false, so Glide still runs
     * its default handling for the target.
     */
    private class ImageRequestListener(
        private val emitter: SingleEmitter<Bitmap>
    ) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            if (!emitter.isDisposed) {
                // A null GlideException is replaced by a generic Throwable, so onError always
                // receives a value.
                emitter.onError(e ?: Throwable("Failed to load image"))
            }
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (!emitter.isDisposed) {
                emitter.onSuccess(resource)
            }
            return false
        }
    }
}
