/*
 * Draws a compact, pill-shaped outlined button for one recent entry, showing an optional small
 * icon and a single line of text. The chip's colours come from the theme's outline and surface
 * colours, and a click is passed straight to the caller's onClick. Its width may grow with the
 * text, but only up to three quarters of the screen width. Past that, the text is cut off with an
 * ellipsis.
 */
package recent

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppFonts

@Composable
fun RecentItem(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int? = null,
    iconTint: Color = Color.Unspecified,
    onClick: () -> Unit
) {
    // The screen width in dp sets the chip's width cap; on a 400dp-wide screen the cap is 0.75 ×
    // 400 = 300dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val contentColor = MaterialTheme.colorScheme.outline
    // The border uses the same outline colour as the content, but at 20% alpha, so it stays faint.
    val borderColor = contentColor.copy(alpha = 0.2f)

    // Drop the minimum touch target so the chip keeps its compact size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        // defaultMinSize(1.dp, 1.dp) overrides the button's usual minimum size, so the chip can
        // shrink to fit its padded content.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier
                .defaultMinSize(1.dp, 1.dp)
                .widthIn(min = 1.dp, max = (0.75f * screenWidth.value).dp),
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = contentColor
            ),
            border = BorderStroke(1.dp, borderColor),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 7.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is only composed when a resource is given, and spacedBy only adds a gap
                // between children that exist. So a text-only chip has no leading gap.
                if (iconRes != null) {
                    // With a null contentDescription, accessibility services skip the icon. The
                    // default Color.Unspecified tint leaves the painter's own colours as they are.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = iconTint
                    )
                }
                // Limited to one line, so text wider than the width cap ends in an ellipsis
                // instead of wrapping.
                Text(
                    text = text,
                    color = contentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
