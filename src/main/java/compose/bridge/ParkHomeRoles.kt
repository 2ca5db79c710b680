package compose.bridge

import androidx.compose.ui.graphics.Color

// Named roles read by the park home pieces (park.nearby), taken from the palette.

/** The nearby card's container in dark theme (color21, the dark surfaceVariant). */
val AppColors.darkCardBackground: Color get() = color21

/** The nearby section's location icon: the dark green (color11). */
val AppColors.nearbyIconTint: Color get() = color11

/** A section title of the park home (the footer's "more" title): the title style. */
val AppTextStyles.sectionTitle: androidx.compose.ui.text.TextStyle get() = titleLarge

/** The address row's leading pin in light theme: the green the hours row's icon takes (color15). */
val AppColors.colorPrimary20: Color get() = color15

/** The nearby prompt's secondary text and the switch's off track: grey (color22). */
val AppColors.gray: Color get() = color22

/** The nearby prompt's main button: the dark green (color11). */
val AppColors.buttonContainer: Color get() = color11

/**
 * The label on a main button: black (color05), readable on each container it sits on (the nearby
 * prompt's and download confirmation's dark green, the add-visit sheet's white and its disabled green).
 */
val AppColors.buttonContent: Color get() = color05

/** The background behind a collage photo while it loads: light grey (color13). */
val AppColors.imagePlaceholder: Color get() = color13

/** A tile image's loading/failure fill: light grey (color13). */
val AppColors.placeholder: Color get() = color13

/** Icons and text drawn over a tile's image (the AR label): white (color09). */
val AppColors.overlayContent: Color get() = color09

/** The side padding inside a short tile: the small gap (8 dp). */
val AppSpacing.horizontalPadding: androidx.compose.ui.unit.Dp get() = small

/** A tile's title. */
val AppTextStyles.tileTitle: androidx.compose.ui.text.TextStyle get() = titleMedium
