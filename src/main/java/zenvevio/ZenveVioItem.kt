/*
 * Renders one clickable row for a ZenveVio entry: a 110dp cover image, its title and formatted
 * file size. While isShimmerOn is set, it also draws a primary-colored outline around the image
 * and shows a download indicator icon. Taps on the row call onClick, and taps on the icon call
 * onDetailsClick. The outline comes from createShimmerModifier inside drawWithCache, which
 * converts the dp sizes to pixels in the cache block and draws the outline after the image content
 * on each pass.
 */
package zenvevio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imagemodel.ColorSource.ResourceColor
import app.imagemodel.ImageUiModel
import app.imagemodel.ImageType
import app.format2.ByteCountFormatter
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import design.image.NpsImage

@Composable
fun ZenveVioItem(
    modifier: Modifier = Modifier,
    map: ZenveVio,
    isShimmerOn: Boolean,
    onClick: () -> Unit,
    onDetailsClick: () -> Unit,
) {
    // Read here during composition because the drawWithCache block below is not composable and
    // cannot read MaterialTheme itself.
    val shimmerModifierColor = MaterialTheme.colorScheme.primary

    // outline drawn around the image while isShimmerOn is set
    val shimmerModifier = if (isShimmerOn) {
        // Only this branch attaches the outline; the plain Modifier in the other branch leaves the
        // image chain unchanged.
        Modifier.drawWithCache { createShimmerModifier(shimmerModifierColor) }
    } else {
        Modifier
    }

    // Clip comes before clickable so the bounded ripple is cut to the 16dp rounded corners, and
    // padding comes last so the ripple and touch area include the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { onClick() },
                )
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shimmer modifier sits before clip in the chain, so the outline it draws outside the
        // 110dp box is not cut by the 12dp corner clip, which applies only to the image.
        NpsImage(
            model = ImageUiModel(
                null,
                imageUrl = map.coverURL,
                backgroundColor = ResourceColor(R.color.background_secondary),
                imageType = ImageType.MediumLevel
            ),
            modifier = Modifier
                .size(110.dp)
                .then(shimmerModifier)
                .clip(RoundedCornerShape(12.dp)),
            withTransition = true
        )
        // The weight makes the Row measure this column after the fixed-size image and icon, so a
        // long title wraps and ellipsizes at three lines instead of pushing the icon out.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = false)
                .padding(start = 16.dp),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = map.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Shows map.fileSize as text produced by ByteCountFormatter.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = ByteCountFormatter.INSTANCE.formatBytes(map.fileSize),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTextStyles.fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Start,
            )
        }
        // The download indicator appears only together with the outline, and its own clickable
        // with an unbounded ripple handles taps separately from the row's click.
        if (isShimmerOn) {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .then(
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onDetailsClick() },
                        )
                    ),
                painter = painterResource(id = R.drawable.ic_download_indicator),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * The pixel sizes are computed once per cache pass, and only the onDrawWithContent lambda runs on
 * every draw.
 */
private fun CacheDrawScope.createShimmerModifier(
    color: Color
): DrawResult {
    val borderWidth = 3.dp.toPx()
    val sizeIncrease = 12.dp.toPx()
    val cornerRadius = 16.dp.toPx()
    return onDrawWithContent {
        drawContent() // draw the content first so the outline ends up on top of it

        // outline shifted up and left and scaled outwards around the content
        val borderOffset = -borderWidth * 2
        // The -6dp offset plus a size 12dp larger places the rect 6dp outside every edge, so for a
        // 110dp image it spans -6dp to 116dp. The 3dp stroke is centered on that path, so it
        // covers 4.5dp to 7.5dp outside the image.
        drawRoundRect(
            color = color,
            topLeft = Offset(borderOffset, borderOffset),
            size = Size(size.width + sizeIncrease, size.height + sizeIncrease),
            cornerRadius = CornerRadius(cornerRadius),
            style = Stroke(width = borderWidth),
        )
    }
}
