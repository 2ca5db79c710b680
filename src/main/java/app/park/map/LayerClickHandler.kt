/*
 * Calls the view model's onMapLoaded when invoked, serving as a no-argument callback.
 */
package app.park.map

import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class LayerClickHandler(
    private val viewModel: DalvoBexViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onMapLoaded()
    }
}
