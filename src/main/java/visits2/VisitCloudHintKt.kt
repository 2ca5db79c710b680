/*
 * Draws a fixed-size rounded hint card: an illustration with a title, a message and a "View"
 * button laid over it, where tapping the button calls the caller's onClickButton. The card
 * background and the illustration are both picked from the system dark-theme flag, so the two
 * always switch together. The text column sits 56dp below the top of the illustration box.
 */
package visits2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.visits.AcceptButton
import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.TextIconResIds
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * Holds no state of its own; the only output is the onClickButton callback, which is passed
 * straight to the button.
 */
@Composable
fun VisitCloudHint(
    onClickButton: () -> Unit
) {
    // The 195 by 230dp size is fixed, so the text has to fit in that space. The same dark-theme
    // check as the illustration keeps the background and the image in step.
    Column(
        modifier = Modifier
            .width(195.dp)
            .height(230.dp)
            .background(
                    if (isSystemInDarkTheme()) AppColors.color20 else Color(0xFFF6F6F6),
                    RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Illustration with the hint content laid over it
        Box {
            // Tint is Color.Unspecified, so the illustration is drawn in its own colors instead of
            // being tinted with the content color.
            Icon(
                painter = painterResource(
                        if (isSystemInDarkTheme()) {
                            IconResIds.hintImageDark
                        } else {
                            IconResIds.hintImageLight
                        }
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The 56dp top padding moves the text column down so it starts below the top of the
            // illustration.
            Column(
                modifier = Modifier
                    .padding(top = 56.dp)
                    .align(Alignment.Center)
            ) {
                Text(
                    text = stringResource(TextIconResIds.hintTitle),
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.headlineLarge
                )
                // This spacer and the one below it have equal weight, so they split the leftover
                // height evenly and the message sits midway between the title and the button.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(TextIconResIds.hintMessage),
                    modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.labelLargeAlt
                )
                Spacer(Modifier.weight(1f))
                // The button label is a fixed string, not a string resource like the title and
                // message.
                AcceptButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.defaultSpacing),
                    text = "View",
                    onClick = onClickButton
                )
                // The fixed 16dp gap keeps the button away from the bottom of the text column.
                Spacer(
                    Modifier
                        .height(16.dp)
                )
            }
        }
    }

}
