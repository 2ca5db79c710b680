package compose.bridge

import androidx.compose.ui.graphics.Color

// Named roles read by the park home pieces (park.nearby), taken from the palette.

/** The nearby card's container in dark theme (color21, the dark surfaceVariant). */
val AppColors.darkCardBackground: Color get() = color21

/** The nearby section's location icon: the dark green (color11). */
val AppColors.nearbyIconTint: Color get() = color11
