/*
 * Builds a chain of cache-only Glide requests for one image, one request per level from
 * ImageType.createTypeQueue. Each request's error branch is the request for the next level, and
 * the last one falls back to a locally saved file. buildWithFallback recurses while polling one
 * shared queue, so every level consumes one entry. Nothing is built unless the context is an
 * Activity that is neither finishing nor destroyed.
 */
package app.di.singleton

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.imagemodel.ColorSource
import app.imagemodel.ImageType
import app.imagemodel.ImageUiModel
import app.network2.ConnectivityMonitor
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import java.io.File
import java.util.Queue

class ParkImageRequestBuilder(
    private val context: Context,
    private val sizeProvider: ImageSizeProvider,
    private val requestType: RequestType
) {

    fun build(
        model: ImageUiModel,
        listener: RequestListener<Drawable>?,
        file: File?
    ): RequestBuilder<Drawable>? =
        buildWithFallback(model, ImageType.createTypeQueue(), listener, file)

    private fun buildWithFallback(
        model: ImageUiModel,
        queue: Queue<ImageType>,
        listener: RequestListener<Drawable>?,
        file: File?
    ): RequestBuilder<Drawable>? {
        // A dead context makes nextType null, and loadFile then also returns null, so the whole
        // build yields null.
        val nextType = queue.poll()?.takeIf { isContextAlive() }

        nextType?.let { currentType ->
            val shouldStop = shouldStopForLimitedConnection(currentType, model.imageType)
            val isReduced = ConnectivityMonitor
                .currentState is ConnectivityMonitor.ConnectionState.Connected.Reduced

            // On a limited connection, empty-state requests skip levels that order below the
            // requested one, unless the state is Reduced. Returning null here also leaves the
            // previous level with no error fallback.
            if (ConnectivityMonitor.currentState.isLimited() &&
                requestType == EmptyStateObject && shouldStop && !isReduced
            ) {
                return null
            }

            val size = sizeProvider.sizeFor(currentType)

            model.imageUrl?.let { baseUrl ->
                val placeholder = loadPlaceholderDrawable(model)
                // Must be read before the recursive call drains the queue
                val hasNext = queue.isNotEmpty()
                val nextRequest = buildWithFallback(model, queue, listener, file)
                // Built at every level but attached only where hasNext is false, that is, at the
                // last level.
                val loadedRequest = loadFile(file, model)

                // onlyRetrieveFromCache lets each level succeed only from Glide's cache; a miss
                // fails over to the error request.
                val builder = Glide.with(context)
                    .load(ImageUrls.buildSizedUrl(baseUrl, size, currentType))
                    .override(size)
                    .onlyRetrieveFromCache(true)
                    .applyFallback(hasNext, nextRequest, loadedRequest)
                    .placeholder(placeholder)
                    .fallback(placeholder)
                    .error(placeholder)
                    .applyListener(listener)

                return builder
            } ?: return null
        }

        // Reached once the queue is empty or the context is dead; the saved file, if any, is then
        // the last resort.
        return loadFile(file, model)
    }

    private fun shouldStopForLimitedConnection(
        currentType: ImageType,
        targetType: ImageType
    ): Boolean =
        currentType.compareTo(targetType) < 0

    /**
     * Any non-Activity context counts as not alive.
     */
    private fun isContextAlive(): Boolean {
        val activityContext = context as? Activity ?: return false
        return !activityContext.isDestroyed && !activityContext.isFinishing
    }

    private fun loadPlaceholderDrawable(model: ImageUiModel): Drawable =
        when (val color = model.backgroundColor) {
            is ColorSource.SimpleColor -> ColorDrawable(color.color)
            is ColorSource.ResourceColor -> ColorDrawable(ContextCompat.getColor(context, color.id))
        }

    private fun loadFile(file: File?, model: ImageUiModel): RequestBuilder<Drawable>? =
        file?.takeIf { isContextAlive() }
            ?.let {
                Glide.with(context)
                    .load(file)
                    .override(sizeProvider.sizeFor(model.imageType))
            }
}
