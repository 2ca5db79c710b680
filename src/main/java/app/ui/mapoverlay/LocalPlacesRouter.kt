package app.ui.mapoverlay

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The map the visits listing draws its visit pins on. The hosting activity provides its injected
 * [MapOverlay] (VisitsListingActivity).
 */
val LocalPlacesRouter = staticCompositionLocalOf<MapOverlay> {
    error("No MapOverlay provided: wrap the content in CompositionLocalProvider(LocalPlacesRouter provides …)")
}
