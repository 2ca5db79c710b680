/*
 * Draws a fixed-size 195 by 230 dp rounded card. The card stacks an icon behind a centered column
 * that holds a title, a message and a "Settings" button. Colors and the icon depend on the system
 * dark-mode setting. Pressing the button only calls the onClickButton callback, so the caller
 * decides what it does.
 */
package galtetro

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
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.mapoverlay.IconResIds
import app.ui.mapoverlay.TextIconResIds
import compose.visits.AcceptButton

@Composable
fun permissionGalteTro(
    onClickButton: () -> Unit,
) {
    // The background color follows isSystemInDarkTheme directly, not the darkTheme value passed to
    // applyNpsTheme. A forced theme can therefore differ from this card's background. In light
    // mode a fixed light gray is used instead of an AppColors value.
    Column(
        modifier = Modifier
            .width(195.dp)
            .height(230.dp)
            .background(
                if (isSystemInDarkTheme()) AppColors.darkSecondaryContainer else Color(0xFFF6F6F6),
                RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box draws its children on top of each other in order, so the icon is painted first and
        // the text column sits over it.
        Box {
            // A Color.Unspecified tint draws the drawable in its own colors, and the null
            // contentDescription keeps accessibility services from announcing this decorative
            // image.
            Icon(
                painter = painterResource(
                    if (isSystemInDarkTheme()) IconResIds.galteTroDark else IconResIds.galteTroLight
                ),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            // Text and button are laid over the icon, below its top area.
            Column(
                modifier = Modifier
                    .padding(top = 56.dp)
                    .align(Alignment.Center),
            ) {
                // Uses the onSurface color from the surrounding MaterialTheme, so it follows the
                // theme's scheme even though the card background follows the system setting.
                Text(
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth(),
                    text = stringResource(TextIconResIds.galteTroTitle),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyLarge
                )
                // Both weighted spacers get an equal share of any leftover height. As a result,
                // the title, message and button are spread evenly instead of packed together at
                // the top.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth(),
                    text =  stringResource(TextIconResIds.galteTroMessage),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyMedium
                )
                Spacer(modifier = Modifier.weight(1f))
                // The label is a fixed string, not a string resource like the title and message
                // above.
                AcceptButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.defaultSpacing),
                    text = "Settings",
                    onClick = onClickButton
                )

                // A fixed gap that keeps the button off the bottom edge, since the weighted
                // spacers only sit above it.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
