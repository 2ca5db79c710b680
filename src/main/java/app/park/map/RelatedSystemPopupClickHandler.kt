/*
 * Hands a clicked related-system popup to the view model's showPlacePopup, as a callback that
 * takes that popup.
 */
package app.park.map

import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class RelatedSystemPopupClickHandler(
    private val viewModel: DalvoBexViewModel,
) : (DalvoBexState.RelatedSystemPopup) -> Unit {
    override fun invoke(popup: DalvoBexState.RelatedSystemPopup) {
        viewModel.showPlacePopup(popup)
    }
}
