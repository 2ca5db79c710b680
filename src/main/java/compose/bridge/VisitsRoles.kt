package compose.bridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Named roles read by the visits listing sheet (app.visits.listing), taken from the palette and
// spacing above.

/** The sheet's side padding and the floating button's margin (the default 16 dp). */
val AppSpacing.medium: Dp get() = defaultSpacing

/** The floating button's word, and its outline drawn at 20 % alpha: the dark text colour (color20). */
val AppColors.buttonBorder: Color get() = color20

/** The floating button's fill: white (color09), as the add-visit button. */
val AppColors.buttonBackground: Color get() = color09

/** The grey shown behind a selected visit's collage photos while they load (color13). */
val AppColors.secondaryVariant1: Color get() = color13

/** The visit details' side padding (the default 16 dp). */
val theme.Dimens.horizontalPadding: Dp get() = AppSpacing.defaultSpacing

/** The small grey notes of the visit details (no photos, the long-press tip). */
val AppTextStyles.caption: androidx.compose.ui.text.TextStyle get() = captionLarge

/** A visit's date heading in the visit details. */
val AppTextStyles.heading: androidx.compose.ui.text.TextStyle get() = titleMedium

/** The "Add Photos" link beside a visit's date. */
val AppTextStyles.label: androidx.compose.ui.text.TextStyle get() = labelLarge

/** The year picker's rows in the add/edit visit sheet. */
val AppTextStyles.pickerItem: androidx.compose.ui.text.TextStyle get() = titleLarge
