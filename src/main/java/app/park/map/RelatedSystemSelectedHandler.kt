package app.park.map

import app.map.addon.MapAddon
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

/**
 * Relays the trails addon's related-system selection to the view model unchanged.
 */
class RelatedSystemSelectedHandler(
    private val viewModel: DalvoBexViewModel,
) : (MapAddon.Trails.RelatedSystemSelection) -> Unit {
    override fun invoke(selection: MapAddon.Trails.RelatedSystemSelection) {
        viewModel.onRelatedSystemSelected(selection)
    }
}
