/*
 * Loads park images into ImageViews, or as Bitmaps, through Glide, preferring a file found by the
 * offline image cache over the network URL. display looks up the cached file on an IO thread.
 * Then, on the main thread, it either loads straight from the file or URL, or builds
 * state-specific requests with a placeholder fallback that depends on connectivity. fetchImage
 * does the same lookup but returns a Single that is completed from a Glide listener. Every entry
 * point first checks that the context is still a live Activity or an Application, and pending Rx
 * work is collected in one CompositeDisposable that an AppCompatActivity host clears on destroy.
 */
package app.amenities2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.singleton.CachedImageFetcher
import app.di.singleton.EmptyStateObject
import app.di.singleton.ImageSizeProvider
import app.di.singleton.ImageUrls
import app.di.singleton.LoadingStateObject
import app.di.singleton.ParkImageRequestBuilder
import app.di.singleton.PlaceholderImageLoader
import app.di.singleton.RequestType
import app.di.singleton.applyFallback
import app.di.singleton.applyThumbnail
import app.di.singleton.applyTransition
import app.image.listener.withNotFoundHandler
import app.imagemodel.ColorSource
import app.imagemodel.HighLevel
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.network2.ConnectivityMonitor
import app.polling.justOnMainSafely
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import gov.fendabex.mobileapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observers.DisposableMaybeObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Optional

class ParkImageLoader(
    private val context: Context,
    private val imageSizeProvision: ImageSizeProvider = ImageSizeProvider(context),
    private val getOfflineModeImageUseCase: CachedImageFetcher = CachedImageFetcher
) {
    /**
     * Stays null when the context was inactive at construction; every add and delete then becomes
     * a no-op through the safe calls.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Only an AppCompatActivity host gets the destroy observer; with an Application context the
     * composite is never cleared automatically.
     */
    init {
        getActiveContext()?.let { ctx ->
            disposables = CompositeDisposable()

            if (ctx is AppCompatActivity) {
                ctx.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            disposables?.clear()
                        }
                    }
                )
            }
        }
    }

    private fun getActiveContext(): Context? =
        context.takeIf { isContextActive() }

    /**
     * Any Context other than an Activity or an Application, such as a Service, counts as inactive,
     * so every load through this loader returns early or fails.
     */
    private fun isContextActive(): Boolean {
        val ctx = context
        return when (ctx) {
            is Activity -> !ctx.isDestroyed && !ctx.isFinishing
            is Application -> true
            else -> false
        }
    }

    private fun loadDirect(
        view: ImageView,
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        offlineCache: File?
    ) {
        val ctx = getActiveContext() ?: return
        val targetSize = imageSizeProvision.sizeFor(model.imageType)
        // A cached file takes precedence over the URL and is loaded at the same target size; the
        // URL path runs only when there is no cached file.
        offlineCache?.let { cache ->
            Glide.with(ctx)
                .load(cache)
                .override(targetSize)
                .listener(listener)
                .into(view)
            return
        }

        Glide.with(ctx)
            .load(model.imageUrl?.let { ImageUrls.buildSizedUrl(it, targetSize, model.imageType) })
            .override(targetSize)
            .listener(listener)
            .into(view)
    }

    /**
     * Returns null when the context is inactive or the builder produces no request; only
     * LoadingStateObject requests get a transition.
     */
    private fun buildRequest(
        mode: RequestType,
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        offlineCache: File?
    ): RequestBuilder<Drawable>? {
        val ctx = getActiveContext() ?: return null
        return ParkImageRequestBuilder(ctx, imageSizeProvision, mode)
            .build(model, listener, offlineCache)
            ?.applyTransition(withTransition = mode == LoadingStateObject)
    }

    /**
     * Builds the placeholder request and nests a full LoadingStateObject request under it through
     * applyThumbnail; the caller's listener goes only to the placeholder, and the nested request
     * gets none.
     */
    private fun buildOfflineRequest(
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        offlineCache: File?
    ): RequestBuilder<Drawable>? {
        val ctx = getActiveContext() ?: return null
        val thumb = PlaceholderImageLoader(ctx, imageSizeProvision).loadPlaceholder(model, listener) ?: return null
        return thumb.applyThumbnail(buildRequest(LoadingStateObject, model, null, offlineCache))
    }

    /**
     * Errors for an inactive context or a blank URL are returned before any cache lookup or
     * network work starts.
     */
    fun fetchImage(
        imageUrl: String,
        parkCode: String,
        imageType: ImageType = HighLevel
    ): Single<Bitmap> {
        val ctx = getActiveContext()
            ?: return Single.error(IllegalStateException("Invalid context"))

        if (imageUrl.isBlank()) {
            return Single.error(Exception("Empty URL for image"))
        }

        // A failed or empty cache lookup falls through to the URL; a found file is decoded
        // instead, and if that decode fails the error reaches the subscriber without the URL being
        // tried. The URL Single is built eagerly, but Single.create starts no request until
        // switchIfEmpty subscribes to it.
        return fetchCachedFile(
            ctx,
            ImageUiModel(parkCode, imageUrl, imageType = imageType, backgroundColor = ColorSource.SimpleColor(0))
        )
            .onErrorComplete()
            .flatMap { f -> createUrlSingle(f, imageType).toMaybe() }
            .switchIfEmpty(createUrlSingle(imageUrl, imageType))
    }

    /**
     * model is either a cached File or the raw URL String; the Bitmap is delivered by
     * ParkImageListener rather than by reading the future.
     */
    private fun createUrlSingle(
        model: Any?,
        imageType: ImageType
    ): Single<Bitmap> = Single.create { emitter ->
        val ctx = getActiveContext()

        val request = ctx
            ?.let { c -> Glide.with(c) }
            ?.let { manager -> manager.asBitmap() }
            ?.let { req -> req.applyOverride(model, imageType) }
            ?.addListener(ParkImageListener(emitter))

        val future = request?.submit()
        // A null future means the context went inactive, so no listener will ever fire and the
        // Single has to be failed here.
        if (future == null && !emitter.isDisposed) {
            emitter.onError(IllegalStateException("Failed to load image. Cause: The context has become invalid."))
        }
        // Cancelling is posted to the main thread, out of Glide's callbacks, where it clears a
        // request still loading; a finished future is left alone, as its bitmap went downstream.
        future?.let { f -> emitter.setCancellable { AndroidSchedulers.mainThread().scheduleDirect { f.cancel(true) } } }
    }

    fun display(
        imageView: ImageView,
        model: ImageUiModel,
        listener: RequestListener<Drawable>? = null,
        useOfflineFallback: Boolean = true
    ) {
        // The caller's listener is wrapped so that the handler can start the placeholder timer on
        // this view.
        val callback = withNotFoundHandler(listener) {
            startPlaceholderTimer(imageView)
        }

        // Without a URL no cache lookup happens: ignorePlaceholder only tints the background, and
        // otherwise the error placeholder fills both drawable and background.
        if (model.imageUrl.isNullOrBlank()) {
            if (model.ignorePlaceholder) {
                setPlaceholderColor(imageView, model.backgroundColor)
            } else {
                setErrorPlaceholder(imageView)
            }
            return
        }

        val ctx = getActiveContext() ?: return

        // The cache lookup runs on an IO thread and the load is dispatched on the main thread;
        // each terminal callback removes its observer from the composite without disposing it, so
        // finished lookups do not pile up.
        val disposable = fetchCachedFile(ctx, model)
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableMaybeObserver<File>() {
                override fun onSuccess(offlineCache: File) {
                    disposables?.delete(this)
                    dispatchLoad(imageView, model, callback, offlineCache, useOfflineFallback)
                }

                override fun onError(e: Throwable) {
                    disposables?.delete(this)
                    dispatchLoad(imageView, model, callback, null, useOfflineFallback)
                }

                override fun onComplete() {
                    disposables?.delete(this)
                    dispatchLoad(imageView, model, callback, null, useOfflineFallback)
                }
            })

        // When display runs on the main thread, the observer's main-thread callbacks cannot run
        // before this add, so their delete finds the entry.
        disposables?.add(disposable)
    }

    private fun dispatchLoad(
        view: ImageView,
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        offlineCache: File?,
        useOfflineFallback: Boolean
    ) {
        // useOfflineFallback picks the connectivity-aware request chain; false loads only the
        // cached file or the sized URL.
        if (useOfflineFallback) {
            loadWithOfflineFallback(view, model, listener, offlineCache)
        } else {
            loadDirect(view, model, listener, offlineCache)
        }
    }

    private fun startPlaceholderTimer(view: ImageView) {
        // The emitted Int is handed to Glide's load(Int), which treats it as a drawable resource
        // id; it is loaded only if the context is still active when it arrives.
        val disposable = justOnMainSafely().subscribeWith(object : DisposableMaybeObserver<Int>() {
            override fun onSuccess(state: Int) {
                disposables?.delete(this)
                if (isContextActive()) {
                    Glide.with(view)
                        .load(state)
                        .into(view)
                }
            }

            override fun onError(e: Throwable) {
                disposables?.delete(this)
            }

            override fun onComplete() {
                disposables?.delete(this)
            }
        })
        disposables?.add(disposable)
    }

    private fun setPlaceholderColor(view: ImageView, colorSource: ColorSource) {
        val ctx = getActiveContext() ?: return
        // Only the background changes here, so a drawable already set on the view stays on top of
        // it.
        val colorInt = when (colorSource) {
            is ColorSource.SimpleColor -> colorSource.color
            is ColorSource.ResourceColor -> ContextCompat.getColor(ctx, colorSource.id)
        }
        view.setBackgroundColor(colorInt)
    }

    fun setErrorPlaceholder(view: ImageView) {
        val ctx = getActiveContext() ?: return
        // Placeholder color resource
        val color = ContextCompat.getColor(ctx, R.color.placeholder_background)
        // Both the drawable and the background are set, replacing any image already shown.
        view.setImageDrawable(ColorDrawable(color))
        view.setBackgroundColor(color)
    }

    /**
     * Errors from the cache lookup become an empty Maybe, and an absent Optional maps to empty as
     * well, so callers see either a File or completion.
     */
    private fun fetchCachedFile(context: Context, model: ImageUiModel): Maybe<File> =
        getOfflineModeImageUseCase.fetchCached(context, model)
            .onErrorComplete()
            .flatMap(OptionalFileMapper)

    private fun RequestBuilder<Bitmap>.applyOverride(
        model: Any?,
        imageType: ImageType
    ): RequestBuilder<Bitmap> {
        val targetSize = imageSizeProvision.sizeFor(imageType)
        // A String is treated as a URL and resized, while any other model, such as a File, is
        // loaded as is; both are decoded at the provider's size for imageType.
        return load(
            if (model is String) ImageUrls.buildSizedUrl(model, targetSize, imageType) else model
        ).override(targetSize)
    }

    // Loads the primary request with the placeholder request as fallback; if that is not possible,
    // loads the placeholder in reduced mode or the regular request otherwise.
    private fun loadWithOfflineFallback(
        view: ImageView,
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        offlineCache: File?
    ) {
        // The first choice is the EmptyStateObject request, with the offline request and the
        // connected flag passed to applyFallback; the flag is false when the context is inactive.
        val baseRequest = buildRequest(EmptyStateObject, model, listener, offlineCache)

        if (baseRequest != null) {
            val loaded = baseRequest
                .applyFallback(
                    getActiveContext()?.let { ConnectivityMonitor.instance.getCurrentState().isConnected } == true,
                    buildOfflineRequest(model, listener, offlineCache)
                )
                ?.into(view)

            // A null result here means applyFallback returned no request, so the reduced-mode and
            // regular paths are tried next.
            if (loaded != null) {
                return
            }
        }

        // With reduced connectivity only the placeholder request is loaded; otherwise the regular
        // LoadingStateObject request is the last resort.
        val isReduced = getActiveContext()?.let { ConnectivityMonitor.instance.getCurrentState().isReduced() } == true
        if (isReduced) {
            buildOfflineRequest(model, listener, offlineCache)?.into(view)
            return
        }

        buildRequest(LoadingStateObject, model, listener, offlineCache)?.into(view)
    }

    private class ParkImageListener(
        private val emitter: SingleEmitter<Bitmap>
    ) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The isDisposed check keeps a cancelled subscriber from receiving a result; returning
            // false lets Glide go on to complete the target and the future normally.
            if (!emitter.isDisposed) {
                emitter.onSuccess(resource)
            }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            if (!emitter.isDisposed) {
                // A null GlideException is replaced with a generic Throwable, so the Single always
                // errors with a non-null cause.
                emitter.onError(e ?: Throwable("Failed to load image"))
            }
            return false
        }
    }

    private object OptionalFileMapper : Function<Optional<File>, MaybeSource<File>> {
        override fun apply(optional: Optional<File>): MaybeSource<File> =
            optional.takeIf { it.isPresent }?.get()
                ?.let { Maybe.just(it) }
                ?: Maybe.empty()
    }
}
