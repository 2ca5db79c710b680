/*
 * Draws a rounded, shadowed button in the theme's primary colour, with a recreation icon and a
 * text showing the alert count, and runs onClick when tapped. The caller's modifier is applied
 * first, so its placement and size come before the button's own styling.
 */
package app.map.trailalerts

import gov.fendabex.mobileapp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles

/**
 * count goes unchanged into the string resource as its format argument, so zero or any other value
 * is shown as passed.
 */
@Composable
fun TrailAlertsOverlayButton(count: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(25.dp)
    // Order matters here. The shadow comes before clip, so it stays outside the rounded shape.
    // Clip comes before background and clickable, so the fill and the touch ripple stay inside the
    // corners. Padding comes after clickable, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .shadow(4.dp, shape, clip = false)
            .clip(shape)
            .background(color = MaterialTheme.colorScheme.primary)
            .clickable { onClick.invoke() }
            .heightIn(min = 40.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the count text.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.np_recreation_outline_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        // Start padding separates the text from the icon.
        Text(
            text = stringResource(R.string.text_trail_ranger_alerts_count, count),
            modifier = Modifier.padding(start = 6.dp),
            style = AppTextStyles.labelMediumVariant,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }
}
