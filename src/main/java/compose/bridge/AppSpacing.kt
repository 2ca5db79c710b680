package compose.bridge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppSpacing as JavaAppSpacing

/**
 * Kotlin face of the Java app.theme3.AppSpacing, whose getters return the raw Dp float: Kotlin
 * callers read `AppSpacing.defaultSpacing` as a Dp.
 */
object AppSpacing {
    val defaultSpacing: Dp get() = JavaAppSpacing.INSTANCE.defaultSpacing.dp
    val defaultSpacingAlt: Dp get() = JavaAppSpacing.INSTANCE.defaultSpacingAlt.dp
    // The small gap between stacked texts (an announcement card's label and title).
    val small: Dp get() = 8.dp
    // The visits gallery's side padding: the default screen spacing.
    val lg: Dp get() = defaultSpacing
    // The padding around the downloaded-parks list header (settings.downloaded.PriroTixComposables).
    val contentPadding: Dp get() = defaultSpacing
    // The map-layer sheet header's side inset (maptoggle.MapToggleBottomSheetHeader): the default screen spacing.
    val inset: Dp get() = defaultSpacing
    // The gallery header's side padding (gallery.compose.GalleryScreen): the default screen spacing.
    val horizontal: Dp get() = defaultSpacing
    // The transit sheets' side padding (app.routes.listing, transit.stop.details): the default screen spacing.
    val screenPadding: Dp get() = defaultSpacing
    // The routes sheet's empty-state vertical gap: twice the default screen spacing.
    val xxl: Dp get() = defaultSpacing * 2
}
