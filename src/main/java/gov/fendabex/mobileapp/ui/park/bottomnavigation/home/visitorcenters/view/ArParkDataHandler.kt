/*
 * Function-typed adapter that forwards each ArParkData it receives, through invoke or
 * handleArPark, to the activity's showArPark.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.visitorcenters.view

import gov.fendabex.mobileapp.data.response.ar.ArParkData

internal class ArParkDataHandler(private val activity: VisitorCentersDetailActivity) :
    (ArParkData) -> Unit {
    fun handleArPark(arParkData: ArParkData) {
        activity.showArPark(arParkData)
    }

    override fun invoke(arParkData: ArParkData) {
        handleArPark(arParkData)
    }
}
