/*
 * Wraps an optional Glide listener so callers learn when an image request failed with HTTP 404.
 * Every callback is forwarded to the wrapped listener first.
 */
package app.image.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun withNotFoundHandler(
    listener: RequestListener<Drawable>? = null,
    onImageNotFound: () -> Unit
): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onResourceReady(resource, model, target, dataSource, isFirstResource)
            // False lets Glide deliver the resource to the target as usual, and the wrapped
            // listener's return value is ignored.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onLoadFailed(e, model, target, isFirstResource)

            // Returns true, telling Glide the failure is handled, only when some cause is an
            // HttpException with status 404. A null exception or any other error yields false.
            return e?.causes?.any { cause ->
                (cause as? HttpException)?.statusCode == 404
            }?.also { notFound ->
                if (notFound) {
                    onImageNotFound()
                }
            } ?: false
        }
    }
}
