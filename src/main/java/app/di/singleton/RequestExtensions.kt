/*
 * Small helpers that return the Glide request unchanged when their optional argument is absent or
 * false, so callers can keep one fluent chain.
 */
package app.di.singleton

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener

fun RequestBuilder<Drawable>.applyTransition(withTransition: Boolean): RequestBuilder<Drawable> {
    if (withTransition) {
        return transition(DrawableTransitionOptions.withCrossFade())
    }
    return this
}

fun RequestBuilder<Drawable>.applyFallback(
    hasNext: Boolean,
    nextRequest: RequestBuilder<Drawable>?,
    fileRequest: RequestBuilder<Drawable>? = null
): RequestBuilder<Drawable> {
    // With hasNext true the file request is ignored, even when nextRequest is null.
    val request = if (hasNext) nextRequest else fileRequest
    return request?.let { error(it) } ?: this
}

/**
 * Uses listener(), which in Glide replaces any earlier listener rather than adding one.
 */
fun RequestBuilder<Drawable>.applyListener(listener: RequestListener<Drawable>?): RequestBuilder<Drawable> =
    listener?.let { this.listener(it) } ?: this

fun RequestBuilder<Drawable>.applyThumbnail(
    thumb: RequestBuilder<Drawable>?
): RequestBuilder<Drawable> =
    thumb?.let { thumbnail(it) } ?: this
