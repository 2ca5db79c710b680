package app.lannerex

import gov.fendabex.mobileapp.park.data.response.ActivitiesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse

/**
 * The categories fragment as ToursListingPresenter reports to it: the spinner and the things to
 * do grouped by activity.
 */
interface CategoriesListingView {
    fun showLoading()

    fun hideLoading()

    fun showTours(groupedItems: Map<ActivitiesDataResponse, List<ThingsToDoDataResponse>?>)
}
