/*
 * Holds two composable lambdas that are built once, in the object's initializer. One builds a
 * fixed `Settings` model with seven items, version "2" and a visible, enabled configuration mode,
 * all with no-op handlers, and hands it to `GlobalSettingsContent`. The other just renders
 * `NpsSnackbar` for a given `ComposeDataState`.
 */
package app.settings.global

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.NpsSnackbar
import app.settings2.Settings
import app.settings2.Settings.ConfigurationMode
import app.settings2.Settings.SettingsOption.AppearanceItem
import app.settings2.Settings.SettingsOption.AlbeZaItem
import app.settings2.Settings.SettingsOption.ClearCacheItem
import app.settings2.Settings.SettingsOption.PriroTixItem
import app.settings2.Settings.SettingsOption.FeedbackItem
import app.settings2.Settings.SettingsOption.PrivacyPolicyItem
import app.settings2.Settings.SettingsOption.RescanPhotosItem
import app.compose.modal.ComposeDataState

object GlobalSettingsComposables {

    private val settingsList: @Composable () -> Unit

    val contentWithPadding: @Composable (ComposeDataState) -> Unit

    init {
        settingsList = {
            val onItemClick: () -> Unit = remember { {} }
            val items = listOf(
                PriroTixItem(onClick = onItemClick),
                AlbeZaItem(onClick = onItemClick),
                AppearanceItem(onClick = onItemClick),
                PrivacyPolicyItem(onClick = onItemClick),
                ClearCacheItem(onClick = onItemClick),
                RescanPhotosItem(onClick = onItemClick),
                FeedbackItem(onClick = onItemClick)
            )
            val onConfigurationClick: () -> Unit = remember { {} }
            val onConfigurationLongClick: () -> Unit = remember { {} }
            GlobalSettingsContent(
                Settings(
                    items = items,
                    appVersion = "2",
                    configurationMode = ConfigurationMode(
                        visible = true,
                        enabled = true,
                        onClick = onConfigurationClick,
                        onLongClick = onConfigurationLongClick
                    )
                )
            )
        }
        // Applies no padding itself and only forwards the passed state straight to `NpsSnackbar`.
        contentWithPadding = {
            NpsSnackbar(state = it)
        }
    }
}
