/*
 * Draws a pill-shaped clickable button with a filled background and a centred label.
 */
package compose.visits

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppTextStyles

@Composable
fun AcceptButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {

    // CircleShape rounds the corners by half the shortest side, so a box wider than it is tall
    // becomes a pill.
    val shape = CircleShape


    // Order matters here: background paints the shape first, then clip bounds what follows, so the
    // clickable ripple stays inside the pill rather than filling a rectangle.
    Box(
        modifier = modifier
            .background(AppColors.color15, shape)
            .clip(shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp).fillMaxWidth(),
            color = AppColors.color23,
            textAlign = TextAlign.Center,
            style = AppTextStyles.labelLargeAlt
        )
    }
}
