/*
 * Passes a focused event list item's id to the view model's onSavedEventToggled, as a String
 * callback.
 */
package app.park.map

import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class EventListItemFocusHandler(
    private val viewModel: DalvoBexViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        viewModel.onSavedEventToggled(id)
    }
}
