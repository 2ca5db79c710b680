package compose.bridge

import androidx.compose.ui.graphics.Color

// Named roles read by the transit route sheets (app.routes), taken from the palette above.

/** A stop row's subtitle: grey (color22, the secondary text). */
val AppColors.contentSecondary: Color get() = color22

/** The shade around a timeline dot, drawn at 20 % alpha: the dark text colour (color20). */
val AppColors.contentPrimary: Color get() = color20
