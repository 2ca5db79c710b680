/*
 * Draws a Material snackbar for the given data. In dark theme it takes its background, text and
 * action colors from the app palette, and otherwise from the Material 3 color scheme.
 */
package app.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import compose.bridge.AppColors

@Composable
fun NpsSnackbar(
    modifier: Modifier = Modifier,
    data: SnackbarData,
) {
    // In light theme the action and the text both use onError, while the background uses
    // onPrimary.
    val actionColor = if (isSystemInDarkTheme()) AppColors.color10 else MaterialTheme.colorScheme.onError
    val backgroundColor = if (isSystemInDarkTheme()) AppColors.color27 else MaterialTheme.colorScheme.onPrimary
    val contentColor = if (isSystemInDarkTheme()) Color.White else MaterialTheme.colorScheme.onError
    Snackbar(
        snackbarData = data,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        actionColor = actionColor
    )
}
