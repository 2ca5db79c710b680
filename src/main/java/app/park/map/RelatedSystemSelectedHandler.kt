package app.park.map

import app.dalvobex.DalvoBexState
import app.map.addon.MapAddon
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

/**
 * Relays the trails addon's related-system selection to the view model as its related-system popup
 * (a linked "Places" entry is a place, a linked "VisitorCenters" entry a visitor center).
 */
class RelatedSystemSelectedHandler(
    private val viewModel: DalvoBexViewModel,
) : (MapAddon.Trails.RelatedSystemSelection) -> Unit {
    override fun invoke(selection: MapAddon.Trails.RelatedSystemSelection) {
        viewModel.onSelectionChanged(
            DalvoBexState.RelatedSystemPopup(
                selection.title, selection.imageUrl, selection.amenities, selection.linkedPlaceId,
                when (selection.linkedPlaceTypeAlias) {
                    "Places" -> DalvoBexState.PlaceType.Place
                    "VisitorCenters" -> DalvoBexState.PlaceType.VisitorCenter
                    else -> null
                },
            )
        )
    }
}
