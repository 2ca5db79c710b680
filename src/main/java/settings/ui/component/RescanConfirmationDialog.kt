/*
 * Shows a dialog that asks the user to confirm a photo rescan, with each action wired to a
 * callback held in RescanPhotosState. The dialog keeps no state of its own. It appears whenever
 * the caller composes it, and confirming or dismissing only calls state.onConfirm or
 * state.onDismiss, so the caller must stop composing it to close it.
 */
package settings.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.settings2.Settings
import compose.bridge.AppTextStyles
import settings.GtfsListingLocalDataSource

@Composable
fun RescanConfirmationDialog(
    modifier: Modifier = Modifier,
    state: Settings.RescanPhotosState
) {
    // onDismissRequest and the dismiss button share one callback, so tapping outside or pressing
    // back is handled the same way as pressing the dismiss button.
    AlertDialog(

        onDismissRequest = state.onDismiss,

        confirmButton = {

            TextButton(onClick = state.onConfirm) {
                // The button labels set color, weight and font family directly on the Text rather
                // than through a text style.
                Text(
                    text = stringResource(GtfsListingLocalDataSource.rescanConfirm),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.fontFamily,
                )
            }

        },

        modifier = modifier,

        dismissButton = {

            TextButton(onClick = state.onDismiss) {
                // This label is styled the same as the confirm label, so the two buttons differ
                // only in their string.
                Text(
                    text = stringResource(GtfsListingLocalDataSource.rescanDismiss),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTextStyles.fontFamily,
                )
            }

        },

        text = {

            Text(
                text = stringResource(GtfsListingLocalDataSource.rescanMessage),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Light,
                fontFamily = AppTextStyles.fontFamily,
            )

        },

        containerColor = MaterialTheme.colorScheme.surface

    )

}
