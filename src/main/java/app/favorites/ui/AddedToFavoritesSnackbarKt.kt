/*
 * Draws a pill-shaped, tappable banner confirming that something was added to favorites. The
 * public composable centers a rounded, inverse-surface Card inside a padded, full-width Box, and
 * the private content function fills that Card with a row holding a leading icon, a message and a
 * trailing icon. A tap anywhere on the row calls the caller's action, which is a no-op by default.
 */
package app.favorites.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme3.AppFonts
import gov.fendabex.mobileapp.R

@Composable
public fun AddedToFavoritesSnackbar(modifier: Modifier = Modifier, action: () -> Unit = {}) {
    Box(
            modifier =
                    modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 56.dp, vertical = 48.dp),
            contentAlignment = Alignment.Center
    ) {
        // The 128dp radius is more than half the 48dp row height, and Compose clamps oversized
        // corners, so both ends draw as full semicircles.
        val itemShapes = RoundedCornerShape(128.dp)
        Card(
                modifier = Modifier.wrapContentSize(),
                shape = itemShapes,
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.inverseSurface),
                border = BorderStroke(1.dp, Color(0x26020002))
        ) { AddedToFavoritesSnackbarContent(action) }
    }
}

/**
 * This is an extension on ColumnScope because the Card's content lambda runs in that scope.
 */
@Composable
private fun ColumnScope.AddedToFavoritesSnackbarContent(action: () -> Unit) {
    // remember keeps one interaction source across recompositions, so press and ripple state
    // survive redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // Color.Unspecified lets the ripple take its color from the surrounding content color, and
    // bounded keeps it inside the clipped shape.
    val indication = ripple(color = Color.Unspecified, bounded = true)
    val enabled = true
    val rippleIndicationModifier =
            Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            enabled = enabled,
                            onClick = action
                    )
    // clip comes before the click handling so the ripple is cut to the pill. The padding comes
    // after it, so the whole 48dp area is tappable. That 48dp height minus 12dp top and bottom
    // leaves 24dp, which fits the leading icon.
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(128.dp))
                            .height(48.dp)
                            .then(rippleIndicationModifier)
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description marks the icon as decorative, so screen readers announce only
        // the text.
        Image(
                painter = painterResource(R.drawable.snackbar_leading_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
        )
        // weight(1f) gives the text all leftover width, which pushes the trailing icon to the end
        // edge.
        Text(
                text = stringResource(R.string.added_to_favorites_message),
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                color = MaterialTheme.colorScheme.inverseOnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
        )
        Image(
                painter = painterResource(R.drawable.snackbar_trailing_icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
        )
    }
}
