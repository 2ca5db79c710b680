/*
 * Supplies the composable slot lambdas for the download confirmation modal.
 * DownloadConfirmationModalContent passes the public close-icon and button-label lambdas as the
 * content of its IconButton and Button, so icon and label styling live here while layout lives
 * there. A private lambda renders that content itself with no size and no restriction, and routes
 * its close and confirm clicks to empty handlers.
 */
package app.compose.modal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * Composable UI snippets for the download confirmation modal.
 */
object DownloadConfirmationComposables {
    
    val closeIconComposable: @Composable () -> Unit = {
        closeIcon()
    }

    /**
     * The RowScope receiver matches the Material3 Button content slot, so this lambda can be
     * passed to it directly.
     */
    val buttonComposable: @Composable RowScope.() -> Unit = {
        buttonLabel()
    }

    private val modalComposable: @Composable () -> Unit = {
        modalContent()
    }

    @Composable
    private fun RowScope.buttonLabel() {
        Text(
            text = stringResource(R.string.download_confirmation_button),
            modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
            fontSize = 16.sp,
            fontWeight = FontWeight.d,
            fontFamily = AppTextStyles.fontFamily,
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        )
    }

    @Composable
    private fun closeIcon() {
        // The content description comes from a string resource so accessibility services can
        // announce the close action, and the tint follows the current color scheme.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.close),
            tint = MaterialTheme.colorScheme.L
        )
    }

    /**
     * With both arguments null, the content shows no size line and shows the confirm button rather
     * than the restriction banner.
     */
    @Composable
    private fun modalContent() {
        DownloadConfirmationModalContent(
            downloadSize = null,
            restrictionReason = null,
            onCloseClick = { dismissAction() },
            onConfirmationClick = { confirmAction() }
        )
    }

    private fun dismissAction() { }
    private fun confirmAction() { }
}
