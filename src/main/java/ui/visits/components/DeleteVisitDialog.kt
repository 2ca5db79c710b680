package ui.visits.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Asks before a visit is deleted: the title, an optional description, and the Delete and Cancel
 * buttons of DeleteVisitDialogSingletons.
 */
@Composable
fun DeleteVisitDialog(
    modifier: Modifier = Modifier,
    title: String,
    description: String = "",
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        modifier = modifier,
        title = { Text(text = title) },
        text = if (description.isNotEmpty()) {
            { Text(text = description) }
        } else {
            null
        },
        confirmButton = { TextButton(onClick = onConfirmClick, content = deleteButtonLambda) },
        dismissButton = { TextButton(onClick = onDismissClick, content = cancelButtonLambda) },
    )
}
