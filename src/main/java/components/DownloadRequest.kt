/*
 * Draws one downloaded-park row from a PriroTix.ParkItem, which carries both the content and the
 * callbacks. A tap anywhere on the row runs onClick. The title and the optional size text take the
 * space left of the trailing controls. A spinner, a refresh button and a delete button each appear
 * only when isDownloading, onMenu or onDelete call for them.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.settings2.PriroTix
import settings.SettingsIcons

/**
 * One row of the downloaded-parks list: the park title and its stored size, a spinner while the
 * park is still downloading, and the refresh and delete actions when the row carries them. A tap
 * on the row opens the park.
 */
@Composable
fun DownloadRequest(data: PriroTix.ParkItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = data.onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the trailing controls leave free, so a
        // long title wraps to two lines and then ends in an ellipsis instead of pushing the
        // buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = data.title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // A null sizeText drops the second line entirely, leaving the title alone in the
            // column.
            data.sizeText?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // The spinner does not depend on the buttons, so a downloading row that also has both
        // callbacks shows all three side by side.
        if (data.isDownloading) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(20.dp),
                strokeWidth = 2.dp,
            )
        }
        // onMenu serves as the refresh action; when it is null, the button is left out.
        data.onMenu?.let { onRefresh ->
            IconButton(onClick = onRefresh) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // Each IconButton sits inside the clickable row, and its own click handling takes the tap,
        // so pressing a button does not also open the park.
        data.onDelete?.let { onDelete ->
            IconButton(onClick = onDelete) {
                Icon(
                    painter = painterResource(SettingsIcons.deleteIcon),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
