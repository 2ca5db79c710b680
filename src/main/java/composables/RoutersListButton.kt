/*
 * Draws a pill-shaped outlined button with a faint shadow, whose default content is a routes-list
 * icon beside a label. RoutersListButton sets the shape, colors, border and minimum height and
 * passes zero content padding, so any spacing must come from the content lambda.
 * RoutersListButtonContent supplies its own padding when the default content is used. Callers can
 * replace the content and onClick, which does nothing by default.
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
import androidx.compose.runtime.Composable
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import gov.fendabex.mobileapp.R
import compose.bridge.AppColors
import compose.bridge.AppTextStyles as AppTypography
import compose.bridge.border

/**
 * The shadow and the button share the same 36 dp rounded shape, and clip = true clips to that
 * outline; the shadow and the border both use 15% alpha, so the edge stays faint.
 */
@Composable
fun RoutersListButton(
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit) = { RoutersListButtonContent() },
    onClick: () -> Unit = {}
) =
    OutlinedButton(
        modifier = modifier.shadow(15.dp,
            RoundedCornerShape(36.dp),
            clip = true,
            spotColor = Color.Black.copy(alpha = .15f))
            .defaultMinSize(minWidth = 1.dp, minHeight = 48.dp),
        onClick = onClick,
        shape = RoundedCornerShape(36.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary,
                containerColor = MaterialTheme.colorScheme.background),
        border = BorderStroke(0.5.dp, AppColors.border.copy(alpha = .15f)),
        content = { content() },
        contentPadding = PaddingValues()
    )

@Composable
private fun RoutersListButtonContent() {

    // The 25 dp horizontal and 14 dp vertical padding replaces the button's contentPadding, which
    // is set to zero.
    Row(
        modifier = Modifier.padding(25.dp, 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = ImageVector.vectorResource(id = R.drawable.ic_routes_list),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary,
            contentDescription = null)
        Text("Routes List",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.primary,
            style = AppTypography.labelLarge)
    }
}
