/*
 * Draws the Settings title as a single Text in the app's large title style, with 16 dp padding on
 * every side and the theme's on-surface colour.
 */
package settings.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.bridge.AppTextStyles
import gov.fendabex.mobileapp.R

/**
 * The Settings tab's title above its list.
 */
@Composable
fun SettingsHeader(modifier: Modifier = Modifier) {
    // The padding comes after the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Text(
        text = stringResource(R.string.settings),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = AppTextStyles.titleLarge,
    )
}
