/*
 * Renders a full-width row with a label and a switch for the configuration mode, or nothing when
 * the mode is not visible. The switch shows configurationMode.enabled and sends each toggle to
 * configurationMode.onClick. The new value the switch reports is ignored, so the switch only
 * changes when the caller supplies a ConfigurationMode with a different enabled value.
 */
package settings.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings2.Settings
import compose.bridge.AppColors
import compose.bridge.AppTextStyles
import settings.GtfsListingLocalDataSource

@Composable
fun ConfigurationModeRow(
    modifier: Modifier = Modifier,
    configurationMode: Settings.ConfigurationMode
) {

    // Returning early from a composable emits no UI, so a hidden mode takes no space in the
    // layout.
    if(! configurationMode.visible){

        return

    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)

    ) {

        Text(
            stringResource(GtfsListingLocalDataSource.configurationModeLabel),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Medium),
        )

        // The weighted spacer takes all width the label leaves free, which pushes the switch to
        // the end edge.
        Spacer(Modifier.weight(1f))



        // The thumb uses the same fixed color in both states, so only the track color shows
        // whether the switch is on.
        Switch(
            checked = configurationMode.enabled, onCheckedChange = {

                configurationMode.onClick()

            },

            colors = SwitchDefaults.colors(
                checkedThumbColor = Color(0xFFECECEC),
                checkedTrackColor = AppColors.switchCheckedTrack,
                uncheckedThumbColor = Color(0xFFECECEC),
                uncheckedTrackColor = AppColors.switchUncheckedTrack,
            ),

            )

    }

}
