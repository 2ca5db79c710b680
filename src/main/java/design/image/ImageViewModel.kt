/*
 * Decides how an image model is shown and publishes that choice as LiveData for a composable to
 * render. load picks one of three routes: a plain color, a placeholder resource, or a remote
 * image. The remote route first shows a loading state, looks up a cached file off the main thread,
 * and then builds a Glide request from that file or from the URL. Every result goes through
 * postImage on the main thread. Leaving composition calls startTimer, which resets all state after
 * five seconds unless load runs again first, so a quick return reuses the last image.
 */
package design.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.singleton.CachedImageFetcher
import app.di.singleton.EmptyStateObject
import app.di.singleton.ImageSizeProvider
import app.di.singleton.LoadingStateObject
import app.di.singleton.ParkImageRequestBuilder
import app.di.singleton.PlaceholderImageLoader
import app.di.singleton.RequestType
import app.di.singleton.applyFallback
import app.di.singleton.applyThumbnail
import app.di.singleton.applyTransition
import app.di.singleton.ImageUrls.buildSizedUrl
import app.image.listener.withNotFoundHandler
import app.imagemodel.ImageUiModel
import app.network2.ConnectivityMonitor
import app.polling.justOnMainSafely
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import delegates.LiveDataDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Optional
import java.util.concurrent.TimeUnit

internal class ImageViewModel : ViewModel() {

    private companion object {
        // Delay before the cached image state is dropped after the image leaves composition
        private const val RESET_DELAY_MS = 5000L
    }

    /**
     * Holds in-flight subscriptions for the current request; clear() cancels them but keeps the
     * container usable for the next load.
     */
    private val disposables = CompositeDisposable()
    private val liveImage = MutableLiveData<ImageModel?>()
    val image: LiveData<ImageModel?> by LiveDataDelegate(liveImage)

    /**
     * Pending delayed reset; it is non-null only between startTimer and either cancelTimer or the
     * reset that the timer triggers.
     */
    private var loadTimer: Disposable? = null
    /**
     * Last loaded request; while an image is also present, an equal key makes load a no-op.
     */
    private var lastRequest: RequestKey? = null

    private data class RequestKey(
        val model: ImageUiModel,
        val useCustomCache: Boolean,
    )

    /**
     * Replaces any pending timer, so only one reset is scheduled at a time. The timer fires off
     * the main thread, so it is moved back before reset touches LiveData. Errors are ignored.
     */
    fun startTimer() {
        cancelTimer()
        loadTimer = Completable.timer(RESET_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reset() }, { })
    }

    fun load(
        model: ImageUiModel,
        useCustomCache: Boolean,
        context: Context,
    ) {
        cancelTimer()

        val key = RequestKey(model, useCustomCache)
        // Skips reloading when the same model and flag arrive again and state has survived, for
        // example on re-entering composition within five seconds; after reset the value is null,
        // so the load runs again.
        if (lastRequest == key && liveImage.value != null) {
            return
        }
        lastRequest = key

        // Clear any old subscriptions before loading new image
        disposables.clear()

        // Blank and null URLs both count as absent, so a whitespace-only URL takes one of the
        // non-remote routes.
        val hasRemoteUrl = !model.imageUrl.isNullOrBlank()

        // Example: a null URL with ignorePlaceholder true posts backgroundColor; a null URL with
        // the flag false tries placeholderImage first; any non-blank URL takes the remote route
        // whatever the flag is.
        if (!hasRemoteUrl && model.ignorePlaceholder) {
            // 🔹 Case 1: explicitly ignore placeholder → resource color
            postResourceFallback(model)
        } else if (hasRemoteUrl) {
            // 🔹 Case 2: URL present → remote fetch
            loadOffline(model, useCustomCache, context)
        } else {
            // 🔹 Case 3: fallback → placeholder resource or color
            showResourceImage(model)
        }
    }

    private fun cancelTimer() {
        loadTimer?.dispose()
        loadTimer = null
    }

    /**
     * Clears the dedupe key, cancels all work and nulls the image, so the next load runs in full;
     * called from the timer and from onCleared.
     */
    private fun reset() {
        cancelTimer()
        lastRequest = null
        disposables.clear()
        liveImage.value = null
    }

    /**
     * Only reached with a non-blank URL.
     */
    private fun loadOffline(
        model: ImageUiModel,
        useCustomCache: Boolean,
        context: Context,
    ) {
        // Show the loading state, then look for a cached offline copy
        postImage(ImageModel(data = null, isLoading = true))

        disposables.add(
            CachedImageFetcher.fetchCached(context, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(::emptyOptional)
                .subscribe({
                    if (it.isPresent) {
                        loadBitmap(context, it.get(), model, useCustomCache)
                    } else {
                        loadBitmap(context, null, model, useCustomCache)
                    }
                }, {
                    // Any error that reaches this point still falls back to a URL-only load.
                    loadBitmap(context, null, model, useCustomCache)
                }),
        )
    }

    private fun emptyOptional(throwable: Throwable): Optional<File> = Optional.empty()

    /**
     * useCustomCache selects the layered request path; otherwise a plain sized request is built.
     */
    private fun loadBitmap(
        context: Context,
        originalFile: File?,
        model: ImageUiModel,
        useCustomCache: Boolean,
    ) {
        if (useCustomCache) {
            loadPrimary(context, originalFile, model)
        } else {
            loadFallback(context, originalFile, model)
        }
    }

    /**
     * The cached file is used when present; otherwise the URL is rewritten with the pixel size for
     * this image type, and the request is overridden to that same size.
     */
    private fun loadFallback(
        context: Context,
        originalFile: File?,
        model: ImageUiModel,
    ) {
        val size = ImageSizeProvider.pixelSize(context, model.imageType)
        if (originalFile != null) {
            val request =
                Glide.with(context)
                    .load(originalFile)
                    .override(size)

            postImage(ImageModel(request, data = null, isLoading = false))
        } else {
            val request =
                Glide.with(context)
                    .load(model.imageUrl?.let { buildSizedUrl(it, size, model.imageType) })
                    .override(size)

            postImage(ImageModel(request, data = null, isLoading = false))
        }

    }

    /**
     * Builds a network request first. If one exists, a cache-layer request is posted at once and
     * applyFallback, given the connectivity state, decides whether that result is final. Otherwise
     * the online state picks the cache layer and the offline state picks a loading-style network
     * request. A null builder on either branch leaves the last posted state in place.
     */
    private fun loadPrimary(
        context: Context,
        originalFile: File?,
        model: ImageUiModel,
    ) {
        val strategy = ImageSizeProvider(context)

        val serviceRequest = loadFromNetwork(strategy, context, model, EmptyStateObject, originalFile)
        if (serviceRequest != null) {
            val isOnline = ConnectivityMonitor.currentState.isConnected
            val fallback =
                loadFromCacheLayer(strategy, context, model, originalFile)?.also {
                    postImage(ImageModel(it, data = null, isLoading = false))
                }

            if (serviceRequest.applyFallback(isOnline, fallback) != null) {
                return
            }
        }

        if (ConnectivityMonitor.currentState.isConnected) {
            loadFromCacheLayer(strategy, context, model, originalFile)
                ?.let {
                    postImage(ImageModel(it, data = null, isLoading = false))
                }
        } else {
            loadFromNetwork(strategy, context, model, LoadingStateObject, originalFile)
                ?.let {
                    postImage(ImageModel(it, data = null, isLoading = false))
                }
        }
    }

    /**
     * A not-found result triggers scheduleRetry; the transition flag is true only for the loading
     * request type.
     */
    private fun loadFromNetwork(
        strategy: ImageSizeProvider,
        context: Context,
        model: ImageUiModel,
        requestType: RequestType,
        originalFile: File?,
    ): RequestBuilder<Drawable>? {
        val listener = withNotFoundHandler { scheduleRetry() }

        return ParkImageRequestBuilder(context, strategy, requestType)
            .build(model, listener, originalFile)
            ?.applyTransition(requestType == LoadingStateObject)
    }

    /**
     * Builds a placeholder request and passes a loading-style network request to applyThumbnail;
     * returns null when loadPlaceholder returns null.
     */
    private fun loadFromCacheLayer(
        strategy: ImageSizeProvider,
        context: Context,
        model: ImageUiModel,
        originalFile: File?,
    ): RequestBuilder<Drawable>? {
        val listener = withNotFoundHandler { scheduleRetry() }

        return PlaceholderImageLoader(context, strategy)
            .loadPlaceholder(model, listener)
            ?.applyThumbnail(loadFromNetwork(strategy, context, model, LoadingStateObject, originalFile))
    }

    /**
     * Posts whatever justOnMainSafely emits as plain data with no request builder, so the
     * composable renders it directly. The subscription joins disposables, so clear or reset
     * cancels it.
     */
    private fun scheduleRetry() {
        justOnMainSafely()
            .subscribe { postImage(ImageModel(data = it, isLoading = false)) }
            .also(disposables::add)
    }

    /**
     * A null placeholder falls back to the background color, the same result as Case 1.
     */
    private fun showResourceImage(model: ImageUiModel) {
        val placeholderRes = model.placeholderImage
        if (placeholderRes == null) {
            postResourceFallback(model)
            return
        }
        postImage(ImageModel(data = placeholderRes, isLoading = false))
    }

    private fun postResourceFallback(model: ImageUiModel) {
        postImage(ImageModel(data = model.backgroundColor, isLoading = false))
    }

    /**
     * Sets the value directly, and LiveData setValue requires the main thread.
     */
    private fun postImage(model: ImageModel) {
        liveImage.value = model
    }

    /**
     * Runs reset so that no timer or subscription outlives the view model.
     */
    override fun onCleared() {
        reset()
        super.onCleared()
    }
}
