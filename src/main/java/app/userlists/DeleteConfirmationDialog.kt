/*
 * Shows a confirmation dialog before a user list or one of its items is deleted.
 * DeleteDialogConfirmation builds an AlertDialog from the private helpers below, which take the
 * title and message from string resources. The button labels come from the shared lambdas in
 * DeleteConfirmationDialogSingletons. The caller decides what confirm and dismiss do.
 */
package app.userlists

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import userlists.GtfsListingLocalDataSource

@Composable
fun DeleteDialogConfirmation(
    title: String?,
    userListItemType: UserListItemType?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // onDismiss runs both for the cancel button and for a dismiss request such as a tap outside or
    // the back action. The dialog stays shown only while the caller keeps composing it, so the
    // caller must stop showing it in these callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            confirmTextButton(
                onConfirm = onConfirm
            )
        },
        dismissButton = {
            dismissTextButton(
                onDismiss = onDismiss
            )
        },
        title = {
            titleContent(title = title)
        },
        text = {
            typeLabelContent(userListItemType = userListItemType)
        },
        containerColor = MaterialTheme.colorScheme.surface,
    )
}

@Composable
private fun confirmTextButton(onConfirm: () -> Unit) {
    TextButton(
        onClick = onConfirm,
        content = DeleteConfirmationDialogSingletons.confirmButtonLambda
    )
}

@Composable
private fun dismissTextButton(onDismiss: () -> Unit) {
    TextButton(
        onClick = onDismiss,
        content = DeleteConfirmationDialogSingletons.cancelButtonLambda
    )
}

@Composable
private fun titleContent(title: String?) {
    // deleteTitle is formatted with the list title. For example, a null title puts the
    // defaultListName string in its place.
    Text(
        text = stringResource(GtfsListingLocalDataSource.deleteTitle, title ?: stringResource(GtfsListingLocalDataSource.defaultListName)),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTextStyles.fontFamilyResolver
    )
}

@Composable
private fun typeLabelContent(userListItemType: UserListItemType?) {
    // Only PARK gets the park message. Any other type, and null, falls to the generic item
    // message.
    if (userListItemType == UserListItemType.PARK) {
        Text(
            text = stringResource(GtfsListingLocalDataSource.deleteParkMessage),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamilyResolver
        )
    } else {
        Text(
            text = stringResource(GtfsListingLocalDataSource.deleteItemMessage),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamilyResolver
        )
    }
}
