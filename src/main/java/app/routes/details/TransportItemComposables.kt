/*
 * Draws one row naming the kind of stop for a route's transport type: a 10dp icon followed by a
 * caption, both tinted the same grey.
 */
package app.routes.details

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import app.transit.GtfsState
import gov.fendabex.mobileapp.R.drawable as TransportIcons

@Composable
fun renderTransportItem(type: GtfsState.Router.TransportType) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative, so accessibility services rely
        // on the caption beside it.
        Icon(
            imageVector = when (type) {
                // Because this when is used as a value, it must cover every TransportType entry,
                // and any new entry needs its own branch here and in the caption below.
                GtfsState.Router.TransportType.BUS -> ImageVector.vectorResource(TransportIcons.bus)
                GtfsState.Router.TransportType.FERRY -> ImageVector.vectorResource(TransportIcons.ferry)
                // OTHER has no icon of its own and reuses the bus drawable.
                GtfsState.Router.TransportType.OTHER -> ImageVector.vectorResource(TransportIcons.bus)
            },
            contentDescription = null,
            tint = Color(0xFF707071),
            modifier = Modifier.size(10.dp)
        )

        // The caption follows the same mapping as the icon, so OTHER also reads "Bus stop"; the
        // 6dp start padding separates it from the icon.
        Text(
            text = when (type) {
                GtfsState.Router.TransportType.BUS -> "Bus stop"
                GtfsState.Router.TransportType.FERRY -> "Ferry stop"
                GtfsState.Router.TransportType.OTHER -> "Bus stop"
            },
            modifier = Modifier
                .padding(start = 6.dp),
            style = AppTextStyles.captionLargeVariant,
            color = Color(0xFF707071)
        )
    }

}
