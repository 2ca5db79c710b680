/*
 * Renders one recently viewed park as a tappable rounded chip, with a small image followed by its
 * title in a row. The chip draws its surface background and a faint border in one shared 12dp
 * shape and clips to it, so the ripple stays inside the rounded corners. Taps go straight to the
 * item's own onClick.
 */
package app.recents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home3.RecentlyViewed
import compose.bridge.AppColors
import compose.bridge.AppTextStyles as TextStyles
import design.image.NpsImage

private val cornerShape = RoundedCornerShape(12.dp)

@Composable
fun RecentParkItem(park: RecentlyViewed, modifier: Modifier = Modifier) {
    // In dark theme the border is AppColors.color09 at 10% alpha; in light theme it is black at
    // 10% alpha.
    val borderColor =
        if (isSystemInDarkTheme()) AppColors.color09.copy(alpha = 0.1f)
        else Color.Black.copy(alpha = 0.1f)

    val backgroundColor = MaterialTheme.colorScheme.surface


    // Order matters: background and border are drawn before the clip, and the clip comes before
    // clickable, so the bounded ripple is confined to the rounded shape. Padding comes after
    // clickable, so the padded area stays inside the tap target. The two padding calls add up to
    // 8dp horizontal and 0 + 8 = 8dp vertical.
    val m = modifier
        .background(backgroundColor, cornerShape)
        .border(BorderStroke(1.dp, borderColor), cornerShape)
        .clip(cornerShape)
        .then(
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = park.onClick,
            )
        )
        .padding(horizontal = 8.dp, vertical = 0.dp)
        .padding(vertical = 8.dp)

    Row(
        modifier = m,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The thumbnail is a fixed 32dp square with its own smaller 6dp corner radius.
        NpsImage(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(6.dp)),
            model = park.image,
            withTransition = true
        )
        // The 12dp start padding separates the title from the image.
        Text(
            text = park.title,
            style = TextStyles.labelMediumAlt,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}
