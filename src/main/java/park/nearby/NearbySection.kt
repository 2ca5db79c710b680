/*
 * Shows a tappable card that greets the visitor and points to nearby content, with a small collage
 * of the nearby media on the left and an icon on the right. It reads the media list and an
 * optional hint from ParkState.NearbyState, and the hint's click action is the only thing a tap
 * runs. The card's colour follows the system dark-theme setting rather than the app theme.
 */
package park.nearby

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.ParkIcons
import app.ui.items.ParkState
import compose.bridge.AppColors
import compose.bridge.darkCardBackground
import compose.bridge.nearbyIconTint
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun NearbySection(
    modifier: Modifier = Modifier,
    nearby: ParkState.NearbyState,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Dark mode uses a dedicated card colour; otherwise the card blends with the theme background,
    // relying on elevation to stand out.
    val containerColor = when {
        isDarkTheme -> AppColors.darkCardBackground
        else -> MaterialTheme.colorScheme.background
    }
    // If hint is null, or hint has no onClick, tapping the card does nothing, though the card
    // still shows as clickable.
    Card(
        onClick = { nearby.hint?.onClick?.invoke() },
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = AppSpacing.defaultSpacing)
            .padding(horizontal = AppSpacing.defaultSpacing),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The 82 dp minimum keeps the row tall enough for the collage and two lines of text even
        // when the text is short.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            SmallCollage(parkCode = "", images = nearby.media)
            Column(
                modifier = Modifier.padding(start = 15.dp, top = 0.dp, end = 9.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Welcome to the park!",
                    style = AppTextStyles.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Check out what’s nearby",
                    style = AppTextStyles.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                )
            }
            // The weighted spacer takes all leftover width, pushing the icon to the card's end
            // however long the text is.
            Spacer(modifier = Modifier.weight(1f))
            // A null content description leaves the icon decorative, so it adds nothing to what
            // accessibility services read.
            Icon(
                painter = painterResource(ParkIcons.nearbyIcon),
                contentDescription = null,
                modifier = Modifier.padding(end = 20.dp),
                tint = AppColors.nearbyIconTint
            )
        }
    }
}
