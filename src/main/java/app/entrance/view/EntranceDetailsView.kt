package app.entrance.view

import app.typed.Typed
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceEvent

/** The entrance details screen as EntranceDetailsPresenter drives it. */
interface EntranceDetailsView {
    fun renderSideEffect(sideEffect: EntranceEvent)

    fun showItems(items: List<Typed>)
}
