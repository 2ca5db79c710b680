/*
 * Draws a pill-shaped elevated button with a location icon and a "Directions" label, and passes
 * taps to the caller. The icon, text and button colors come from one content and background pair,
 * chosen by the system dark theme setting, so the icon tint and the label color always match.
 */
package app.trails.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

val TrailComponentSpacing = 16.dp
val TrailComponentHeight = 80.dp
private val DirectionsButtonHeight = 48.dp

/**
 * A theme-aware button that displays the text "Directions" and a map pin icon.
 * @param modifier Used to set specific requirements such as padding as needed.
 * @param onClick Lambda to capture user action.
 */
@Composable
fun TrailDirectionsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // In dark theme the colors come from the Material color scheme. In light theme fixed opaque
    // colors are used, which ignore the app's color scheme.
    val contentColor: Color = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.primary
    } else {
        Color(0xFF104E2F)
    }
    val bgColor: Color = if (isSystemInDarkTheme()) {
        // The dark background uses onPrimary so that it contrasts with the primary-colored
        // content.
        MaterialTheme.colorScheme.onPrimary
    } else {
        Color(0xFFFFFFFF)
    }
    // The 24.dp corner radius is half of the 48.dp height, so the ends are fully rounded.
    // Elevation drops from 4.dp to 2.dp while the button is pressed.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier
            .height(DirectionsButtonHeight),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.elevatedButtonColors(
            containerColor = bgColor,
            contentColor = contentColor
        ),
        elevation = ButtonDefaults.elevatedButtonElevation(
            defaultElevation = 4.dp,
            pressedElevation = 2.dp
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The content description is null because the label next to the icon already names the
        // action. The tint is set explicitly so the icon matches the text.
        Icon(
            painter = painterResource(R.drawable.outline_share_location_24),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp),
            tint = contentColor
        )
        // The start padding separates the label from the 24.dp icon.
        Text(
            text = stringResource(R.string.directions),
            modifier = Modifier.padding(start = 12.dp),
            color = contentColor,
            style = AppTextStyles.labelLarge
        )
    }
}
