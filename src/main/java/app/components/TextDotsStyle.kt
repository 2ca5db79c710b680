package app.components

import androidx.compose.ui.text.TextStyle
import compose.bridge.AppTextStyles

/** The style of both texts of a TextDots row in the place details sections: TextDots' own default. */
val textDotsStyle: TextStyle get() = AppTextStyles.labelLarge
