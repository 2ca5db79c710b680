/*
 * Keeps composable lambdas as object properties, so each use refers to the same lambda instance.
 * reloadButtonLambda is passed as the content of the retry button in ErrorConnectionContainer. The
 * two private lambdas render that container with the fixed text "message" and a retry action that
 * does nothing.
 */
package app.toast

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import compose.bridge.AppTextStyles

object ErrorConnectionSingletons {

    /**
     * Runs in the button's RowScope. Its font size, weight, family and zero letter spacing are set
     * one by one here rather than taken from a shared text style.
     */
    val reloadButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Reload",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTextStyles.fontFamilyResolver,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        )
    }

    private val retryMessageLambda: @Composable () -> Unit = {
        ErrorConnectionContainer(modifier = Modifier, message = "message", onRetry = {})
    }

    private val errorMessageLambda: @Composable () -> Unit = {
        ErrorConnectionContainer(modifier = Modifier, message = "message", onRetry = {})
    }
}
