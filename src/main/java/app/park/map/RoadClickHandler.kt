/*
 * Forwards a clicked road's condition to the view model's onRoadConditionClick, as a callback
 * typed on the RoadClosure condition.
 */
package app.park.map

import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel

class RoadClickHandler(
    private val viewModel: DalvoBexViewModel,
) : (RoadClosure.Road.Condition) -> Unit {
    override fun invoke(condition: RoadClosure.Road.Condition) {
        viewModel.onRoadConditionClick(condition)
    }
}
