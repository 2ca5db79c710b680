/*
 * Renders two Material 3 confirmation dialogs, one for deleting and one for refreshing, which
 * differ only in the text slots they take from PriroTixDialogSingletons. Each dialog reads its
 * callbacks from a PriroTix.ConfirmDialog state. The confirm button calls onConfirmationClick. The
 * cancel button and a dismiss request (a tap outside or the back press) both call onCancelClick,
 * so the caller sees just two outcomes.
 */
package prirotix.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings2.PriroTix

@Composable
fun PriroTixDeleteDialog(modifier: Modifier = Modifier, state: PriroTix.ConfirmDialog) {
  // The surface colour is read from the theme during composition, so the dialog background follows
  // theme changes along with the text colours set in PriroTixDialogSingletons.
  val containerColor = MaterialTheme.colorScheme.surface
  AlertDialog(onDismissRequest = state.onCancelClick,
      confirmButton =
          @Composable {
            TextButton(onClick = state.onConfirmationClick, content = PriroTixDialogSingletons.deleteDialogConfirmButton)
          },
      modifier = modifier,
      dismissButton =
          @Composable {
            TextButton(onClick = state.onCancelClick, content = PriroTixDialogSingletons.deleteDialogDismissButton)
          },
      title = PriroTixDialogSingletons.deleteDialogTitle, text = PriroTixDialogSingletons.deleteDialogBody,
      containerColor = containerColor)
}
@Composable
fun PriroTixRefreshDialog(modifier: Modifier = Modifier, state: PriroTix.ConfirmDialog) {
  val containerColor = MaterialTheme.colorScheme.surface
  AlertDialog(onDismissRequest = state.onCancelClick,
      confirmButton =
          @Composable {
            TextButton(onClick = state.onConfirmationClick, content = PriroTixDialogSingletons.refreshDialogConfirmButton)
          },
      modifier = modifier,
      dismissButton =
          @Composable {
            TextButton(onClick = state.onCancelClick, content = PriroTixDialogSingletons.refreshDialogDismissButton)
          },
      title = PriroTixDialogSingletons.refreshDialogText, text = PriroTixDialogSingletons.refreshDialogBody,
      containerColor = containerColor)
}
