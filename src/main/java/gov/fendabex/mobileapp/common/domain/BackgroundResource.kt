/*
 * A background is a drawable resource, a color resource, a raw ARGB color, or a remote image with
 * an optional content description. Because it is Serializable, it can be put in a Bundle.
 */
package gov.fendabex.mobileapp.common.domain

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.io.Serializable
import java.net.URL

sealed interface BackgroundResource : Serializable {
    @JvmInline
    value class Drawable(@DrawableRes val id: Int) : BackgroundResource

    @JvmInline
    value class Color(@ColorRes val id: Int) : BackgroundResource

    @JvmInline
    value class ColorArgb(@ColorInt val argb: Int) : BackgroundResource

    data class Image(
        val url: URL,
        val contentDescription: String? = null
    ) : BackgroundResource
}
