/*
 * Draws a fixed 195 by 230 dp empty-state card telling the user there are no photos and offering
 * an "Add" button that calls onClickButton. The card background and the large illustration both
 * change with the system dark theme. A small theme-tinted icon sits on top of the illustration.
 * The text column is the last child of the Box, so it draws above both icons. The card holds no
 * state, and its only output is the button callback.
 */
package app.presentation.visits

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.visits.AcceptButton as Button
import app.ui.mapoverlay.IconResIds
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles

/**
 * The caller handles the click, for example by opening a manual visit entry. The card itself never
 * changes after a click.
 */
@Composable
internal fun EmptyGalteTro(
    onClickButton: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(195.dp)
            .height(230.dp)
            .background(
                color = when {
                    // The dark theme takes its color from the app palette, while the light theme
                    // uses a hard-coded opaque color that does not follow theme changes.
                    isSystemInDarkTheme() -> AppColors.color20
                    else -> Color(0xFFF6F6F6)
                },
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // Color.Unspecified keeps the drawable's own colors. A separate light-theme drawable
            // is needed because this layer is never tinted.
            Icon(
                painter = painterResource(
                    when {
                        isSystemInDarkTheme() -> IconResIds.m_empty_visit
                        else -> IconResIds.m_empty_visit_static
                    },
                ),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            // Unlike the illustration, this icon is tinted with onSurface so it stays visible in
            // both themes. Its 50 dp top offset is measured from the Box's top center.
            Icon(
                painter = painterResource(IconResIds.m_empty_visit_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 50.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            // The 102 dp top padding starts the text below the overlaid icon. If that icon's
            // offset or size changes, this value must change too or the two will overlap.
            Column(
                modifier = Modifier
                    .padding(top = 102.dp)
                    .align(Alignment.BottomCenter),
            ) {
                Text(
                    text = "No photos?",
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.labelLargeAlt,
                )
                // This spacer and the one below it have equal weights, so any spare height in the
                // column is split evenly between the gap under the heading and the gap above the
                // button.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "Manually add a visit",
                    modifier = Modifier
                        .padding(horizontal = AppSpacing.defaultSpacing)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.labelMedium,
                )
                Spacer(Modifier.weight(1f))
                // Button here is AcceptButton, renamed on import, and the click goes straight to
                // the caller's lambda.
                Button(
                    onClick = onClickButton,
                    text = "Add",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppSpacing.defaultSpacing),
                )
                // This fixed gap keeps the button off the card's rounded bottom edge whatever the
                // weighted spacers receive.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
