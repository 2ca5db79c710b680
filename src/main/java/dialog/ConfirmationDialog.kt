/*
 * Shows a two-button alert whose actions all come from a ConfirmationDialogState. Confirming calls
 * onConfirm, while Cancel and any dismiss request both call onDismiss.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import gov.fendabex.mobileapp.R

/** Callbacks of the visits gallery's confirmation dialog (GlobalHomeScreen). */
data class ConfirmationDialogState(
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
)

@Composable
fun ConfirmationDialog(state: ConfirmationDialogState) {
    /**
     * The dialog does not hide itself; it stays up until the caller stops composing it in those
     * callbacks.
     */
    AlertDialog(
        onDismissRequest = state.onDismiss,
        title = { Text(stringResource(R.string.home_confirmation_title)) },
        text = { Text(stringResource(R.string.home_confirmation_text)) },
        confirmButton = {
            TextButton(onClick = state.onConfirm) { Text(stringResource(R.string.home_confirmation_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = state.onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}
