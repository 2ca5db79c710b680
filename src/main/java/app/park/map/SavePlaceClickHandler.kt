/*
 * Passes the place to save, which may be null, to the view model's onSavePlace as a one-argument
 * callback.
 */
package app.park.map

import app.dalvobex.DalvoBexState
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class SavePlaceClickHandler(
    private val viewModel: DalvoBexViewModel,
) : (DalvoBexState.PlaceInfo?) -> Unit {
    override fun invoke(place: DalvoBexState.PlaceInfo?) {
        viewModel.onSavePlace(place)
    }
}
