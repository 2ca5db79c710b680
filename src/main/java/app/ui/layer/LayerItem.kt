/*
 * Draws a square icon tile with a centered title beneath it, used as one selectable layer option.
 * Selection adds a primary-colored rounded outline and a primary title. When isOnLine is false,
 * the tile ignores clicks and shows a dark scrim with an unavailable message, and the title is
 * dimmed. The two flags are independent, so a selected offline tile shows the outline and a
 * primary title but stays unclickable.
 */
package app.ui.layer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import compose.bridge.AppTextStyles

@Composable
fun LayerItem(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    isSelected: Boolean,
    isOnLine: Boolean = true,
    onClick: () -> Unit
) {
    val highlightColor = MaterialTheme.colorScheme.primary
    // Only selection drives the outline and title color; clickability is decided separately by
    // isOnLine.
    val isInteractive = isSelected

    Column(
        modifier = modifier,
    ) {
        // Modifier order matters here. The outline comes before clip, so the clip does not cut it
        // off. Clickable comes after clip, so the ripple is bounded to the 12dp rounded shape.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .then(
                    if (isInteractive) {
                        // Rounded outline drawn around the content, outside the clipped area
                        Modifier.drawWithCache {
                            // drawWithCache computes these pixel sizes only when the size or
                            // density changes, not on every draw.
                            val strokeWidth = 3.dp.toPx()
                            val sizeExtension = 12.dp.toPx()
                            val cornerRadius = 16.dp.toPx()

                            onDrawWithContent {
                                // The content is drawn first so the outline paints over the image,
                                // not under it.
                                drawContent()
                                // The rect starts 6dp up and left and is 12dp larger, giving an
                                // even 6dp margin on every side. For example, a 100dp tile gets a
                                // path from -6dp to 106dp. The 3dp stroke is centered on that
                                // path.
                                drawRoundRect(
                                    color = highlightColor,
                                    topLeft = Offset(-strokeWidth * 2, -strokeWidth * 2),
                                    size = Size(
                                        width = size.width + sizeExtension,
                                        height = size.height + sizeExtension
                                    ),
                                    cornerRadius = CornerRadius(cornerRadius),
                                    style = Stroke(width = strokeWidth)
                                )
                            }
                        }
                    } else Modifier
                )
                .clip(RoundedCornerShape(12.dp))
                .then(
                    if (isOnLine) {
                        // When offline, no clickable modifier is applied, so onClick can never
                        // fire.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true),
                            onClick = onClick
                        )
                    } else Modifier
                )
        ) {
            // The image is decorative; the title text below carries the label.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // A 42% black scrim over the full icon dims it behind the centered message.
            if (!isOnLine) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.Black.copy(alpha = 0.42f)
                        )
                        .padding(horizontal = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Unavailable in low data mode",
                        color = Color.LightGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppTextStyles.fontFamily,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        Text(
            text = title,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth(),
            color = when {
                // Selection is checked first, so a selected offline tile still gets the primary
                // title color.
                isInteractive -> {
                    MaterialTheme.colorScheme.primary
                }

                !isOnLine -> {
                    // Offline tiles show the title at 60% alpha to match the dimmed icon.
                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                }

                else -> {
                    MaterialTheme.colorScheme.onSurface
                }
            }
        )
    }
}
