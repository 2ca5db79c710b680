/*
 * Collects the optional top-bar, gallery and trail-alert inputs for the map details screen; every
 * field is nullable, so any of them can be left out.
 */
package app.park.map

import app.dalvobex.DalvoBexState
import park.topbar.TopBarState

internal data class MapDetailsChromeState(
    val favorite: TopBarState.FavoriteState?,
    val share: TopBarState.ShareState?,
    val onGallery: (() -> Unit)?,
    val galleryImageUrl: String?,
    val galleryAltText: String?,
    val galleryParkCode: String?,
    val trailAlertsOverlay: DalvoBexState.TrailAlertsOverlayState?,
    val trailAlertsSheet: TrailAlertsSheetState?
)
