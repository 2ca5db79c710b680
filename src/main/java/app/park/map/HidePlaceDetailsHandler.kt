/*
 * Dismisses the view model's sheet when invoked, serving as a no-argument callback.
 */
package app.park.map

import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class HidePlaceDetailsHandler(
    private val viewModel: DalvoBexViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissSheet()
    }
}
