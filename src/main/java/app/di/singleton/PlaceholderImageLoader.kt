/*
 * Builds one Glide request for a model's image URL, sized for the model's own level. Unlike
 * ParkImageRequestBuilder it has no cache-only restriction. The model's background color serves as
 * the placeholder, fallback and error drawable.
 */
package app.di.singleton

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.imagemodel.ColorSource
import app.imagemodel.ImageUiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener

class PlaceholderImageLoader(
    private val context: Context,
    private val sizeProvider: ImageSizeProvider
) {

    /**
     * Returns null when the URL is null or blank; listener and thumb are attached only when
     * non-null.
     */
    fun loadPlaceholder(
        imageUiModel: ImageUiModel,
        listener: RequestListener<Drawable>? = null,
        thumb: RequestBuilder<Drawable>? = null
    ): RequestBuilder<Drawable>? =
        imageUiModel.imageUrl?.takeIf(String::isNotBlank)?.let { url ->
            val size = sizeProvider.sizeFor(imageUiModel.imageType)
            // Same color-to-drawable mapping as ParkImageRequestBuilder.loadPlaceholderDrawable.
            val placeholder = when (val color = imageUiModel.backgroundColor) {
                is ColorSource.SimpleColor -> ColorDrawable(color.color)
                is ColorSource.ResourceColor -> ColorDrawable(ContextCompat.getColor(context, color.id))
            }

            Glide.with(context)
                .load(ImageUrls.buildSizedUrl(url, size, imageUiModel.imageType))
                .override(size)
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .applyListener(listener)
                .applyThumbnail(thumb)
        }
}
