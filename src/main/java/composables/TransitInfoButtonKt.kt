/*
 * Draws a pill-shaped outlined button with a soft shadow, surface colours and a faint border,
 * wrapping a content slot. By default the slot holds an icon-and-label row. TransitInfoButton
 * supplies the frame and forwards clicks. TransitInfoButtonContent builds the default row, and
 * PreviewTransitInfoButtonContent exposes that private row publicly. Callers may swap the content
 * or pass onClick, which does nothing unless given.
 */
package composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import map.view.MapIcons

/**
 * The shadow and the button use the same 36dp corner shape, so the clipped shadow follows the
 * outline. contentPadding is zero, so all inner spacing comes from the content, such as the
 * default row's 25dp by 14dp padding. A minWidth of 1dp with a minHeight of 48dp lets the button
 * shrink to its content's width while staying at least 48dp tall.
 */
@Composable
fun TransitInfoButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { TransitInfoButtonContent() },
    onClick: () -> Unit = {},
) = OutlinedButton(
    onClick = onClick,
    modifier = modifier
        .shadow(
            elevation = 15.dp,
            shape = RoundedCornerShape(36.dp),
            clip = true,
            spotColor = Color.Black.copy(alpha = 0.15f)
        )
        .defaultMinSize(
            minWidth = 1.dp,
            minHeight = 48.dp,
        ),
    shape = RoundedCornerShape(36.dp),
    colors = ButtonDefaults.outlinedButtonColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ),
    border = BorderStroke(
        width = 0.5.dp,
        color = AppColors.color04.copy(alpha = 0.15f)
    ),
    contentPadding = PaddingValues(
        vertical = 0.dp,
        horizontal = 0.dp
    )
) {
    content()
}

/**
 * Public wrapper so the private default content can be rendered on its own.
 */
@Composable
fun PreviewTransitInfoButtonContent() = TransitInfoButtonContent()

@Composable
private fun TransitInfoButtonContent() {
    Row(
        modifier = Modifier.padding(
            horizontal = 25.dp,
            vertical = 14.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // contentDescription is null, so accessibility services announce only the adjacent text,
        // not the icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = MapIcons.transit),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )

        Text(
            text = "Transit Info",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.labelLargeVariant
        )
    }
}
