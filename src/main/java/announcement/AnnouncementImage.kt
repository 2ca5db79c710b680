/*
 * Draws an announcement's picture in one of four forms, chosen by the BackgroundResource subtype.
 * Each form fills the available width and has 14dp rounded corners. Colour forms become a painted
 * Spacer, while drawable ids and remote URLs become cropped images. The call with a url argument
 * goes to the private Image below, and the call with painter goes to the foundation Image.
 */
package announcement

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import gov.fendabex.mobileapp.common.domain.BackgroundResource

@Composable
fun AnnouncementImage(modifier: Modifier = Modifier, image: BackgroundResource) {
    // The caller's modifier sizes only this centring Box, and each child starts from a fresh
    // Modifier.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Color carries a color resource id that is resolved to a packed ARGB value; ColorArgb
        // already carries one. Either is then passed to Color(Int).
        when (image) {
            is BackgroundResource.Color -> ColorImage(color = colorResource(id = image.id).toArgb())
            is BackgroundResource.ColorArgb -> ColorImage(color = image.argb)
            is BackgroundResource.Drawable -> DrawableImage(drawableId = image.id)
            is BackgroundResource.Image -> Image(url = image.url.toExternalForm())
        }
    }
}

/**
 * Color(Int) reads its argument as packed ARGB, with alpha in the top byte, so both colour
 * subtypes arrive in the same form.
 */
@Composable
private fun ColorImage(modifier: Modifier = Modifier, color: Int) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color(color), shape = RoundedCornerShape(14.dp))
    )
}

/**
 * Crop scales the drawable to cover the full width and keeps its aspect ratio, and clip then trims
 * the overflow to the rounded shape.
 */
@Composable
private fun DrawableImage(modifier: Modifier = Modifier, @DrawableRes drawableId: Int) {
    Image(
        painter = painterResource(id = drawableId),
        contentDescription = "Drawable New Feature Image",
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(14.dp)),
        contentScale = ContentScale.Crop,
    )
}

/**
 * GlideImage belongs to Glide's experimental Compose API, so the opt-in is needed. It loads the
 * URL string asynchronously.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun Image(modifier: Modifier = Modifier, url: String) {
    GlideImage(
        model = url,
        contentDescription = "Glide announcement image",
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(14.dp)),
        contentScale = ContentScale.Crop
    )
}
