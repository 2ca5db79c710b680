/*
 * Draws one full-width row with a tinted leading icon beside text of up to two lines on the left
 * and a small trailing icon on the right. The outer row pushes its two children to opposite edges
 * and centers them vertically. Only the text changes per call; the icons and colors come from
 * shared resources and the theme.
 */
package app.hours.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.ParkIcons
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun OperatingHour(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.defaultSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint depends on the system theme: the theme's onSurface color in dark mode, the
            // fixed AppColors.color15 in light mode.
            val isDarkTheme = isSystemInDarkTheme()
            Image(
                painter = painterResource(ParkIcons.leadingIcon),
                contentDescription = null,
                modifier = Modifier,
                colorFilter = ColorFilter.tint(
                    when (isDarkTheme) {
                        true -> MaterialTheme.colorScheme.onSurface
                        false -> AppColors.color15
                    }
                )
            )
            // Text longer than two lines is cut with an ellipsis, and the end padding keeps it
            // clear of the trailing icon.
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = AppSpacing.defaultSpacing,
                    end = 8.dp
                ),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTextStyles.bodyMedium
            )
        }
        // The trailing icon is fixed at 16 dp and, like the leading image, has no content
        // description, so accessibility services treat both as decorative.
        Icon(
            painter = painterResource(ParkIcons.trailingIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

}
