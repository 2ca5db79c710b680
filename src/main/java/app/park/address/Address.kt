/*
 * Draws a full-width row with an address string between a leading icon and a trailing icon. The
 * outer row pushes the leading group to the start and the trailing icon to the end. The leading
 * icon's tint depends on the theme, and the text width is capped against the screen width so the
 * trailing icon keeps its room.
 */
package app.park.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import compose.bridge.colorPrimary20
import resources.ParkIcons

@Composable fun Address(
	text: String,
	modifier : Modifier = Modifier
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.padding(vertical = AppSpacing.defaultSpacing),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		Row(verticalAlignment = Alignment.CenterVertically) {
			// The fixed 24dp box centers the leading image, so its slot keeps the same size
			// whatever the drawable's own size is.
			Box(Modifier.size(24.dp)) {
				// In dark theme the tint follows onSurface, and otherwise it uses colorPrimary20.
				Image(
					painter = painterResource(ParkIcons.addressLeadingIcon),
					contentDescription = null,
					modifier = Modifier.align(Alignment.Center),
					colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) MaterialTheme.colorScheme.onSurface else AppColors.colorPrimary20)
				)
			}
			// The maximum width is the screen width minus 80dp. On a 360dp screen the text may
			// take at most 280dp, which leaves space for the 24dp icon, the paddings and the 16dp
			// trailing icon.
			Text(
				text = text,
				modifier = Modifier
					.widthIn(max = LocalConfiguration.current.screenWidthDp.dp - 80.dp)
					.padding(start = AppSpacing.defaultSpacing, end = 8.dp),
				color = MaterialTheme.colorScheme.onSurface,
				style = AppTextStyles.getHeadlineLarge()
			)
		}

		// SpaceBetween on the outer row keeps this icon at the far end, however short the text is.
		Icon(
			painter = painterResource(ParkIcons.addressTrailingIcon),
			contentDescription = null,
			modifier = Modifier.size(16.dp),
			tint = MaterialTheme.colorScheme.onSurfaceVariant
		)

	}
}
