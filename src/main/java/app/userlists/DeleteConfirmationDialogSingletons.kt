/*
 * Holds the content of the delete dialog's confirm and cancel buttons as lambdas stored in object
 * properties, so the dialog's buttons get the same lambda instances on every composition. Each
 * lambda calls a private composable that draws its label in the primary color with medium weight.
 */
package app.userlists

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import userlists.GtfsListingLocalDataSource

object DeleteConfirmationDialogSingletons {
    /**
     * Runs inside TextButton's row scope and shows the confirmLabel string resource.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        confirmButtonContent(this)
    }

    /**
     * Built like the confirm label but reads cancelLabel.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        cancelButtonContent(this)
    }

    private val userListItemLambda: @Composable () -> Unit = {
        userListItemContent()
    }

    @Composable
    private fun confirmButtonContent(textButtonScope: RowScope) {
        Text(
            text = stringResource(GtfsListingLocalDataSource.confirmLabel),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamilyResolver
        )
    }

    @Composable
    private fun cancelButtonContent(textButtonScope: RowScope) {
        Text(
            text = stringResource(GtfsListingLocalDataSource.cancelLabel),
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Medium,
            fontFamily = AppTextStyles.fontFamilyResolver
        )
    }

    @Composable
    private fun userListItemContent() {
        DeleteDialogConfirmation(
            title = "List Name",
            userListItemType = UserListItemType.PARK,
            onDismiss = { },
            onConfirm = { }
        )
    }
}
