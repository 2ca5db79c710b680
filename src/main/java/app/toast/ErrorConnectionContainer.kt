/*
 * Shows a full-width error panel on the surface colour. It holds either a compact cloud-error pill
 * or the given message above an outlined reload button, chosen by the result of
 * ErrorMapper.isCloudFailure for the message and the current context. The retry callback is
 * attached to both the panel's click and the button, so a null onRetry leaves every tap doing
 * nothing. The button's label and its styling come from
 * ErrorConnectionSingletons.reloadButtonLambda, not from this function.
 */
package app.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.Drawables
import app.context2.ErrorMapper
import compose.bridge.AppColors
import compose.bridge.buttonContent
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

@Composable
fun ErrorConnectionContainer(
    modifier: Modifier = Modifier,
    message: String,
    onRetry: (() -> Unit)?,
) {
    // The context is read here only because ErrorMapper.isCloudFailure needs it, together with the
    // message, to pick the branch.
    val context = LocalContext.current
    // Modifier order matters: the background is set before the padding, so the surface colour also
    // fills the padded margin. The clickable comes after the padding, so the tappable area is
    // inset by AppSpacing.defaultSpacing on every side.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(AppSpacing.defaultSpacing)
            .clickable { onRetry?.invoke() },
    ) {
        // Connectivity failures get a compact label instead of the message and reload button
        if (ErrorMapper.isCloudFailure(message, context)) {
            // No align modifier is given here, so the pill sits at the Box's default top-start
            // position, unlike the centred Column below.
            CloudErrorLabel()
        } else {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyLarge,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // onClick invokes the retry again because the button handles its own taps, so a
                // press on it does not reach the Box's clickable. The 50 dp minimum width keeps a
                // short label wide enough to tap.
                OutlinedButton(
                    onClick = { onRetry?.invoke() },
                    modifier = Modifier.widthIn(min = 50.dp),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    shape = RoundedCornerShape(24.dp),
                    border = ButtonDefaults.outlinedBorder.copy(
                        width = 2.dp,
                        brush = SolidColor(MaterialTheme.colorScheme.primary)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = AppColors.buttonContent,
                        backgroundColor = MaterialTheme.colorScheme.surface,
                    ),
                    contentPadding = PaddingValues(vertical = 8.dp, horizontal = 16.dp),
                    content = ErrorConnectionSingletons.reloadButtonLambda
                )
            }
        }
    }
}

/**
 * Draws a grey rounded pill with a cloud icon followed by a fixed connectivity text. The two are
 * spaced 8 dp apart and centred vertically.
 */
@Composable
private fun CloudErrorLabel(
    modifier: Modifier = Modifier
) {
    // One tint is shared by the icon and the text, so the pill's foreground stays a single colour.
    val tint = Color.White
    Row(
        modifier = modifier
            .background(
                Color(0xFF999999),
                RoundedCornerShape(25.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read the
        // adjacent text instead.
        Icon(
            painter = painterResource(Drawables.cloudError),
            contentDescription = null,
            tint = tint,
        )
        Text(
            text = "Requires internet connection",
            style = AppTextStyles.labelSmall,
            color = tint
        )
    }
}
