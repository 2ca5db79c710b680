/*
 * Shows a small rounded chip with an icon chosen by transport type and an optional text label.
 * Both are tinted in the theme's primary colour over an 8%-alpha primary background.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.transit.GtfsState
import map.view.MapIcons

@Composable
fun TransportLabel(
    modifier: Modifier = Modifier,
    type: GtfsState.Router.TransportType,
    label: String?,
) {
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = 3.dp,
                vertical = 1.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is used as an expression, so it must cover every TransportType value. A new
        // constant would fail to compile until it gets an icon here.
        Icon(
            imageVector = when (type) {
                GtfsState.Router.TransportType.BUS -> ImageVector.vectorResource(id = MapIcons.bus)

                GtfsState.Router.TransportType.FERRY -> ImageVector.vectorResource(id = MapIcons.ferry)

                // OTHER has no dedicated icon and reuses the bus icon, so it looks identical to
                // BUS apart from the label.
                GtfsState.Router.TransportType.OTHER -> ImageVector.vectorResource(id = MapIcons.bus)
            },
            contentDescription = null,
            modifier = Modifier
                .size(10.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // A null label emits no Text. The chip then shrinks to the 10dp icon plus 3dp horizontal
        // padding on each side.
        label?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
