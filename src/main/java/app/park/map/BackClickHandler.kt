/*
 * Forwards a back click to the view model's onBackClick, usable as a plain no-argument function.
 */
package app.park.map

import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class BackClickHandler(
    private val viewModel: DalvoBexViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onBackClick()
    }
}
