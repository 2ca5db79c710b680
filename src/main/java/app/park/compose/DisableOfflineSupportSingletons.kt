/*
 * Holds the composable lambdas for an offline-support confirmation dialog: one for the description
 * and one for each of the two button labels. Each lambda reads a string resource and renders it
 * with Text in the app font family. Because they are vals of an object, each lambda is created
 * once and the same instance is reused wherever it is passed.
 */
package app.park.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

object DisableOfflineSupportSingletons {
    val descriptionLambda: @Composable () -> Unit = {
        val description = stringResource(R.string.offline_support_description)
        Text(
            description,
            color = MaterialTheme.colorScheme.s(),
            fontWeight = FontWeight.e(),
            fontFamily = AppTextStyles.fontFamily,
        )
    }

    /**
     * The dismiss slot shows the delete label. It shares its color and weight calls with the
     * confirm label, so styling changes belong in both places.
     */
    val dismissButtonLambda: @Composable RowScope.() -> Unit = {
        val deleteString = stringResource(R.string.offline_support_delete)
        Text(
            deleteString,
            color = MaterialTheme.colorScheme.L(),
            fontWeight = FontWeight.b(),
            fontFamily = AppTextStyles.fontFamily,
        )
    }

    /**
     * The confirm slot shows the keep label, so confirming keeps offline support.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        val keepString = stringResource(R.string.offline_support_keep)
        Text(
            keepString,
            color = MaterialTheme.colorScheme.L(),
            fontWeight = FontWeight.b(),
            fontFamily = AppTextStyles.fontFamily,
        )
    }

    // Shows the dialog with a callback that ignores the result.
    private val toggleLambda: @Composable () -> Unit = {
        DisableOfflineSupportConfirmationDialog({ _: Boolean -> })
    }
}
