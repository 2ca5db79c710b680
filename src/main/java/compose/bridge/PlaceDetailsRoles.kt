package compose.bridge

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Named roles read by the place details sections (app.places.list), taken from the design tokens.

/** The side padding of a place details section: the default screen spacing. */
val AppSpacing.categoryGap: Dp get() = defaultSpacing

/** The side padding of the address section: the default screen spacing. */
fun AppSpacing.zero(): Dp = defaultSpacing

/** A place name inside a section (the location's name): the stop-title style. */
fun AppTextStyles.featureLabel(): TextStyle = labelLargeAlt

/** Plain section text (the address lines). */
fun AppTextStyles.body(): TextStyle = bodyMedium

/** Tappable section text (the address and phone links). */
fun AppTextStyles.link(): TextStyle = bodyMediumVariant

/** A trail difficulty chip's label: the small label style. */
val AppTextStyles.ButtonSmall: TextStyle get() = labelSmall

/** The title over an AR experience card's image: the overlay text colour. */
val AppColors.cardTitle: androidx.compose.ui.graphics.Color get() = overlayText
