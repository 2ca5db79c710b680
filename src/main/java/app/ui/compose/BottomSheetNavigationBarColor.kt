package app.ui.compose

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Paints the navigation bar of a bottom sheet's dialog window in the sheet's colour, so the sheet
 * runs on under the bar. Nothing happens without a window.
 */
@Composable
fun BottomSheetNavigationBarColor(window: Window?, color: Color) {
    SideEffect {
        window?.navigationBarColor = color.toArgb()
    }
}

/** The same, with the colour as its packed value (Color.value as Long). */
@Composable
fun BottomSheetNavigationBarColor(window: Window?, color: Long) {
    BottomSheetNavigationBarColor(window, Color(color.toULong()))
}
