/*
 * Builds the contact sheet's header as one row, with the title at the start and a close button at
 * the end. The button is the row's only interaction and calls onDismiss.
 */
package app.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.bridge.AppSpacing
import gov.fendabex.mobileapp.R

/**
 * The park's contact sheet: its title and a close button that runs [onDismiss]. [ContactModel]
 * carries no fields, so there is nothing more to draw.
 */
@Composable
fun ContactModalContent(contact: ContactModel, onDismiss: () -> Unit) {
    // SpaceBetween pushes the title and the button to opposite edges, inside the default spacing.
    // CenterVertically lines the text up with the taller icon button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.defaultSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is a fixed string resource, so it reads the same for every park.
        Text(
            text = stringResource(R.string.park_tile_contact_title),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
        )
        IconButton(onClick = onDismiss) {
            // The icon is tinted onSurface to match the title.
            Icon(Icons.Default.Close, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
        }
    }
}
