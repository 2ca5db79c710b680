/*
 * Shows a Material 3 alert dialog whose title, body and button label all come from string
 * resources. The dialog keeps no shown or hidden state of its own, so it stays on screen until the
 * caller stops composing it in response to either callback.
 */
package infodialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.R

/** The visits gallery's information dialog (GlobalHomeScreen): one accept button, dismissed outside. */
@Composable
fun InfoDialog(onAccept: () -> Unit, onDismiss: () -> Unit) {
    // No dismissButton is passed, so the accept button is the only button; a back press or a tap
    // outside goes to onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.home_info_title)) },
        text = { Text(stringResource(R.string.home_info_text)) },
        confirmButton = {
            TextButton(onClick = onAccept) { Text(stringResource(R.string.home_info_accept)) }
        },
    )
}
