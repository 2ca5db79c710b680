/*
 * Draws a raised circular Surface that handles the click itself. Inside is a row holding a 20dp
 * icon, followed by the label only when one is given.
 */
package app.map.overlay

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A round button laid over the map: the icon, then the label when there is one.
 */
@Composable
fun mapItemOverlay(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    label: String?,
    onClick: () -> Unit,
) {
    // The padding comes before the Surface's own shape, so it acts as an 8dp margin around the
    // button. The whole surface is the click target.
    Surface(onClick = onClick, modifier = modifier.padding(8.dp), shape = CircleShape, shadowElevation = 4.dp) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label doubles as the icon's content description, so with no label the icon has
            // none.
            Icon(painterResource(iconRes), contentDescription = label, modifier = Modifier.size(20.dp))
            label?.let { Text(it, modifier = Modifier.padding(start = 8.dp), color = MaterialTheme.colorScheme.onSurface) }
        }
    }
}
