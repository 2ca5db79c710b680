/*
 * Holds composable text slots for the buttons of a delete-visit dialog, each drawn as bold
 * primary-coloured text in the app font, plus a private lambda that composes the dialog itself.
 */
package ui.visits.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import compose.bridge.AppTextStyles

/**
 * Label for the button that confirms the deletion.
 */
public val deleteButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Delete",
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTextStyles.fontFamily,
    )
}

/**
 * Label for the button that closes the dialog without deleting.
 */
public val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTextStyles.fontFamily,
    )
}

/**
 * Composes the dialog with a fixed title and callbacks that do nothing.
 */
private val titleLambda: @Composable () -> Unit = {
    DeleteVisitDialog(title = "Title", onConfirmClick = {}, onDismissClick = {})
}
