package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.StatusBarIconsColor

/** Keeps light status bar icons over the dark top of a screen (the park home's image header); as its other callers show, StatusBarIconsColor draws light icons for true. */
@Composable
fun StatusBarStyle() {
    StatusBarIconsColor(true)
}

/** The [modifier] padded below the status bar, as top bars take it. */
fun withSafeTop(modifier: Modifier): Modifier = modifier.safeTopPadding()
