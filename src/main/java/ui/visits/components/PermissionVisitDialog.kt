package ui.visits.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.R

/**
 * Asks for access to the device photos and videos before a visit's photos are shown or added:
 * the visits permission title and message, and the Allow and Cancel buttons.
 */
@Composable
fun PermissionVisitDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(text = stringResource(R.string.visits_permission_title)) },
        text = { Text(text = stringResource(R.string.visits_permission_message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = "Allow") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = "Cancel") } },
    )
}
