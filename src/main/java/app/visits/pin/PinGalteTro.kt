/*
 * Shows a fixed 195 by 230dp card telling the user that a long press pins a visit, with a Dismiss
 * button that runs the supplied callback. A theme-dependent background drawable, a hint icon and a
 * text column are layered in one Box. The icon and the column are each offset from the top so that
 * they stack vertically over the background art.
 */
package app.visits.pin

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
import compose.visits.AcceptButton
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import app.ui.mapoverlay.IconResIds

/**
 * Dark theme uses the app's dark card color, and light theme uses a fixed light gray, both clipped
 * to 12dp rounded corners.
 */
@Composable fun PinVisitAlert(onClickButton: () -> Unit) = Column(Modifier
		.width(195.dp)
		.height(230.dp)
		.background(if (isSystemInDarkTheme()) AppColors.cardBackgroundDark else Color(0xFFF6F6F6), RoundedCornerShape(12.dp)),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Box {
			// Color.Unspecified keeps the drawable's own colors instead of tinting it, so the
			// light and dark variants show as drawn.
			Icon(
				painter = painterResource(if (isSystemInDarkTheme()) IconResIds.pinHintBackgroundDark else IconResIds.pinHintBackgroundLight),
				contentDescription = null,
				tint = Color.Unspecified
			)
			// Aligned to the top center and pushed down 50dp, so it sits above the text column
			// rather than in the middle of the box.
			Icon(
				painter = painterResource(IconResIds.pinHintIcon),
				contentDescription = null,
				modifier = Modifier.align(Alignment.TopCenter).padding(top = 50.dp),
				tint = MaterialTheme.colorScheme.onSurface
			)
			// Starting 102dp down places the title below the hint icon, which begins at 50dp.
			Column(Modifier.padding(top = 102.dp).align(Alignment.Center)) {
				Text("Pin a visit", modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing).fillMaxWidth(), color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center, style = AppTextStyles.getLabelLargeAlt())
				// This spacer and the one after the body text share the leftover height equally,
				// spreading the title, body and button apart.
				Spacer(Modifier.weight(1f))
				Text("Long press a visit to pin it to the front", modifier = Modifier.padding(horizontal = AppSpacing.defaultSpacing).fillMaxWidth(), color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = AppTextStyles.getBodyMedium())
				Spacer(Modifier.weight(1f))
				AcceptButton(
					Modifier.fillMaxWidth().padding(horizontal = AppSpacing.defaultSpacing),
					"Dismiss",
					onClickButton
				)
				// Leaves a 16dp gap between the button and the bottom edge.
				Spacer(Modifier.height(16.dp))
			}
		}
	}
