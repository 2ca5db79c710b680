/*
 * Draws short error text in a rounded, translucent error-colored box, limited to two lines so that
 * long messages cannot grow the box without bound.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.bridge.AppColors
import app.theme3.AppFonts
import compose.bridge.AppSpacing

@Composable
fun ErrorSnackbar(
    text: String,
) {
    // The background is drawn at 80% alpha, so whatever lies beneath stays partly visible. The
    // padding comes after the background, so the colored area includes the horizontal spacing and
    // the 8dp vertical inset around the text.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = AppColors.errorBackground.copy(alpha = 0.8f),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(
                horizontal = AppSpacing.horizontal,
                vertical = 8.dp,
            ),
        contentAlignment = Alignment.e,
    ) {
        // Text past the second line is handled by the given TextOverflow setting instead of
        // enlarging the snackbar.
        Text(
            text = text,
            color = AppColors.textOnColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.d,
            fontFamily = AppFonts.primary,
            overflow = TextOverflow.b,
            maxLines = 2,
        )
    }
}
