/*
 * Value consumer that passes each received park to the activity presenter's loadPark. A null value
 * fails requireNotNull with IllegalArgumentException before the presenter is reached.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import gov.fendabex.mobileapp.ui.parks.entity.ParksDataResponse
import reactive.ValueConsumer

internal class ParkConsumer(private val activity: VisitorCentersDetailActivity) :
    ValueConsumer<ParksDataResponse> {
    fun handlePark(result: ParksDataResponse) {
        activity.presenter.loadPark(result)
    }

    override fun accept(park: ParksDataResponse?) {
        handlePark(requireNotNull(park))
    }
}
