/*
 * Holds one render state for an image: a Glide request or plain data, plus a loading flag.
 */
package design.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

data class ImageModel (
    val requestBuilderTransform: RequestBuilder<Drawable>? = null,
    val data: Any?,
    val isLoading: Boolean,
    val foreground: Any? = null,
)
