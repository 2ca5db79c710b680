/*
 * Draws a full-width, 44dp tappable warning strip for a park alert, with a warning icon, a
 * count-based message and a trailing arrow. pluralStringResource picks the message form by
 * alert.count, and the same count is then formatted into that string. So a count of 3 selects the
 * matching plural form and fills 3 into its format placeholder. Colors follow the system dark
 * theme, and a tap anywhere on the strip calls alert.onClick.
 */
package park.alert

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.items.ParkState
import resources.ParkIcons
import resources.ThemeResourceIds
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AlertBar(
    alert: ParkState.AlertState,
    modifier: Modifier = Modifier,
) {
    // isSystemInDarkTheme is read separately for each of the three colors below. Changing one
    // branch without the others would mix light and dark palettes.
    val backgroundColor = if (isSystemInDarkTheme()) {
        Color(0xFF3C3121)
    } else {
        Color(0xFFFEF1E7)
    }

    val textColor = if (isSystemInDarkTheme()) {
        Color(0xFFF1B56A)
    } else {
        AppColors.color04
    }

    // In dark theme both icons take the text color. In light theme Color.Unspecified applies no
    // tint, so the icons keep their own drawable colors.
    val iconTint = if (isSystemInDarkTheme()) {
        textColor
    } else {
        Color.Unspecified
    }

    // clickable and background come before padding, so the whole 44dp row, padding included, is
    // both tappable and filled. The remembered interaction source keeps ripple state across
    // recompositions.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = alert.onClick
            )
            .background(color = backgroundColor)
            .padding(horizontal = AppSpacing.defaultSpacing, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Warning Icon
        Icon(
            painter = painterResource(ParkIcons.warning),
            contentDescription = null,
            tint = iconTint
        )

        // Alert Text
        Text(
            text = pluralStringResource(ThemeResourceIds.resId, alert.count).format(alert.count),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.titleLarge.fontFamily,
            letterSpacing = 0.sp,
            overflow = TextOverflow.Ellipsis
        )
        // The weighted spacer takes all leftover width, which pushes the arrow to the row's end
        // whatever the message length.
        Spacer(modifier = Modifier.weight(1f))
        // Arrow Icon
        Icon(
            imageVector = ImageVector.vectorResource(id = ParkIcons.arrow),
            contentDescription = null,
            tint = iconTint
        )
    }
}
