package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The system-bar effects of a full-screen Compose screen: status bar icons that stay visible on
 * the screen's light or dark content.
 */
@Composable
fun ScreenEffects() {
    StatusBarIconsColor(darkIcons = isSystemInDarkTheme())
}
