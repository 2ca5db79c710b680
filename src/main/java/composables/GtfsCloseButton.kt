/*
 * Draws a 52 dp icon button that runs onClick, with content taken from
 * CloseButtonComposables.INSTANCE.closeButtonLambda and cast to a composable lambda.
 */
package composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GtfsCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
)=
    IconButton(
        modifier = modifier.size(52.dp),
        onClick = onClick,
        content = CloseButtonComposables.INSTANCE.closeButtonLambda as @Composable () -> Unit
    )
