/*
 * Shows a cropped image with Glide from a string that is either a web URL or some other model
 * string. A web URL is rewritten by ImageUrls.buildSizedUrl to request the pixel size
 * ImageSizeProvider gives for the LowLevel bucket, and Glide decodes at that same size. Other
 * strings pass through unchanged. Web images are drawn in grayscale unless useOverlay is false.
 * One placeholder drawable covers both loading and failure.
 */
package design.image

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.di.singleton.ImageSizeProvider
import app.di.singleton.ImageUrls
import app.imagemodel.ImageType as Bucket
import gov.fendabex.mobileapp.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VisitsImage(
    modifier: Modifier = Modifier,
    uri: String,
    description: String?,
    useOverlay: Boolean = true
) {
    // isUrl is recomputed on every recomposition. Any string that does not fully match WEB_URL
    // skips both the grayscale filter and the URL rewrite.
    val isUrl = Patterns.WEB_URL.matcher(uri).matches()
    val context = LocalContext.current

    // Fully desaturated (grayscale) filter for web images
    val finalModel: ColorMatrixColorFilter? = remember(uri, useOverlay) {
        // isUrl is not among the remember keys, but it depends only on uri, which is.
        if (isUrl && useOverlay) {
            val overlayColor = ColorMatrix().also {
                // A saturation of 0 maps each pixel to its luminance; a value of 1 would leave
                // colours unchanged.
                it.setToSaturation(0.0f)
            }
            ColorMatrixColorFilter(overlayColor)
        } else {
            null
        }
    }

    // Keyed only on context, so the target size stays fixed for this composition unless the
    // Context instance changes.
    val targetSizePx = remember(context) {
        ImageSizeProvider.pixelSize(context, Bucket.LowLevel)
    }

    val modelUrl: String = remember(targetSizePx, uri) {
        if (isUrl) {
            ImageUrls.buildSizedUrl(uri, targetSizePx, Bucket.LowLevel)
        } else {
            uri
        }
    }

    GlideImage(
        model = modelUrl,
        contentDescription = description,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        colorFilter = finalModel,
        loading = placeholder(R.drawable.image_placeholder),
        failure = placeholder(R.drawable.image_placeholder)
    ) {
        // With one argument, override sets both width and height to targetSizePx, which matches
        // the size requested in the rewritten URL.
        it.override(targetSizePx)
    }
}
