package compose.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Named roles read by the tours listing pieces (app.tours.listing), taken from the palette.

/** The text of the selected (filled) filter pill in light theme: white (color09) on the dark onSurface. */
val AppColors.selectedFilterText: Color get() = color09

/** The text of the selected filter pill in dark theme: the dark background (color24) on the light onSurface. */
val AppColors.selectedFilterTextDark: Color get() = color24

/** The status bar behind the tours header in dark theme: the dark background (color24). */
val AppColors.statusBarDark: Color get() = color24

/** The status bar behind the tours header in light theme: the light screen background (color13). */
val AppColors.statusBarLight: Color get() = color13

/** The park name over the tours header. */
val AppTextStyles.headerTitle: TextStyle get() = headlineLarge

/** The line under the park name. */
val AppTextStyles.headerSubtitle: TextStyle get() = bodyLarge

/** The tours count under the subtitle. */
val AppTextStyles.headerCaption: TextStyle get() = labelMedium
